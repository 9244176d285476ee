/*
 * A shared table of filter thumbnail drawables, indexed by filter position.
 */
package com.torvanor.layout.collagemaker.Utils

import com.torvanor.layout.collagemaker.R

/**
 * filterResThumb has 23 entries and must grow or shrink with the list of filter titles. Index 0 is
 * effect_0_thumb, and index n from 1 to 22 is filter_n.
 */
object LibUtility {
    /**
     * One thumbnail per filter title of FilterFragment, in the same order: "None" first, then the
     * 22 filters.
     */
    val filterResThumb = intArrayOf(
        R.drawable.effect_0_thumb,
        R.drawable.filter_1,
        R.drawable.filter_2,
        R.drawable.filter_3,
        R.drawable.filter_4,
        R.drawable.filter_5,
        R.drawable.filter_6,
        R.drawable.filter_7,
        R.drawable.filter_8,
        R.drawable.filter_9,
        R.drawable.filter_10,
        R.drawable.filter_11,
        R.drawable.filter_12,
        R.drawable.filter_13,
        R.drawable.filter_14,
        R.drawable.filter_15,
        R.drawable.filter_16,
        R.drawable.filter_17,
        R.drawable.filter_18,
        R.drawable.filter_19,
        R.drawable.filter_20,
        R.drawable.filter_21,
        R.drawable.filter_22
    )
}
