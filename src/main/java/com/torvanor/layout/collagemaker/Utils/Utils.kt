/*
 * Builds the drawable lists for the background and frame pickers, indexed by position.
 */
package com.torvanor.layout.collagemaker.Utils

import com.torvanor.layout.collagemaker.R

object Utils {
    /**
     * Position 0 is "none" and position 1 opens the colour row; the patterns follow from 2 on.
     */
    fun getPatternResIdList(): IntArray {
        // Returns a new array on each call, so a caller may change it. For example, position 2 is
        // bg_1 and position 11 is bg_10.
        return intArrayOf(
            R.drawable.nothing,
            R.drawable.ic_color_pallete,
            R.drawable.bg_1,
            R.drawable.bg_2,
            R.drawable.bg_3,
            R.drawable.bg_4,
            R.drawable.bg_5,
            R.drawable.bg_6,
            R.drawable.bg_7,
            R.drawable.bg_8,
            R.drawable.bg_9,
            R.drawable.bg_10
        )
    }

    /**
     * Position 0 is "none"; the frames follow from 1 on.
     */
    fun getFrameResIdList(): IntArray {
        // Frame position n from 1 to 10 is frame_n, so the array has 11 entries.
        return intArrayOf(
            R.drawable.nothing,
            R.drawable.frame_1,
            R.drawable.frame_2,
            R.drawable.frame_3,
            R.drawable.frame_4,
            R.drawable.frame_5,
            R.drawable.frame_6,
            R.drawable.frame_7,
            R.drawable.frame_8,
            R.drawable.frame_9,
            R.drawable.frame_10
        )
    }
}
