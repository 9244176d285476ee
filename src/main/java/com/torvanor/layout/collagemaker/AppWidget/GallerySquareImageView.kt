/*
 * Makes gallery grid cells square. The view measures like a normal ImageView, then uses the
 * measured width as the height as well.
 */
package com.torvanor.layout.collagemaker.AppWidget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView as tall as it is wide, for the cells of the gallery grid.
 */
class GallerySquareImageView : AppCompatImageView {

    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context!!, attrs, defStyle
    )

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // This runs after super.onMeasure, so measuredWidth is already settled. The height spec is
        // ignored: a cell measured 120 px wide becomes 120 x 120.
        setMeasuredDimension(measuredWidth, measuredWidth)
    }
}
