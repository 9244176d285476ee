// Stand-in for the QuadFlask colour picker (not served by Maven Central): the picker dialog's OK
// button, handed the tapped colour and all the colours offered.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
