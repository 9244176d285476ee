// Stand-in for the QuadFlask colour picker (not served by Maven Central): told of each colour
// tapped in the picker.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
