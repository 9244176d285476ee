/*
 * A callback contract: each tool fragment calls one of these on its host with its finished result,
 * which is a bitmap, a crop rectangle, a drawable id or a colour.
 */
package com.torvanor.layout.collagemaker.Utils

import android.graphics.Bitmap
import android.graphics.Rect

/**
 * What the editor's tool fragments hand back to the screen that hosts them.
 */
interface FragmentInterface {
    fun ApplyColorBorder(bitmap: Bitmap)
    fun ApplyCrop(bitmap: Bitmap?, rect: Rect?)
    fun ApplyAdjustment(bitmap: Bitmap)
    fun OnDraw(bitmap: Bitmap)

    /**
     * id is a drawable id, or -1 for none; type is "background", "frame" or "cancel".
     */
    fun ApplyBackground(id: Int, type: String)
    fun ApplyColorBackground(color: Int)
}
