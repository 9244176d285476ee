/*
 * A seek bar that keeps the drawable last passed to setThumb in seekBarThumb so other code can
 * read it back.
 */
package com.torvanor.layout.collagemaker.AppWidget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatSeekBar

class HintSeekBar : AppCompatSeekBar {
    var seekBarThumb: Drawable? = null

    /**
     * Each constructor asserts a non-null context with !!, throwing on null.
     */
    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context!!, attrs, defStyle
    )

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    override fun setThumb(thumb: Drawable) {
        super.setThumb(thumb)
        seekBarThumb = thumb
    }
}
