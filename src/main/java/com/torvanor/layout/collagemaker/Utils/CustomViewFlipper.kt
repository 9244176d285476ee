package com.torvanor.layout.collagemaker.Utils

import android.content.Context
import android.util.AttributeSet
import android.widget.ViewFlipper

/**
 * The editor's ViewFlipper, named in its layout.
 */
class CustomViewFlipper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewFlipper(context, attrs)
