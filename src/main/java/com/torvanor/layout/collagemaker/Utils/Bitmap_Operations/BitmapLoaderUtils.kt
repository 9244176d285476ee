/*
 * Loads a picture file for display in two steps: a power-of-two subsample while decoding, then an
 * exact scale of the decoded bitmap to fit the target size.
 */
package com.torvanor.layout.collagemaker.Utils.Bitmap_Operations

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

/**
 * Decodes picture files no larger than the space they are shown in.
 */
class BitmapLoaderUtils {

    /**
     * Decodes the file at path scaled down, keeping its aspect ratio, to fit size (width, height).
     * A picture that already fits keeps its size. Returns null when the file cannot be decoded.
     */
    fun load(size: IntArray, path: String): Bitmap? {
        val maxWidth = size[0]
        val maxHeight = size[1]
        val file = File(path)
        if (!file.isFile) {
            return null
        }
        val bounds = BitmapFactory.Options()
        // This pass reads only the width and height and allocates no pixels.
        bounds.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null
        }
        // Halving while decoding keeps memory low; the exact fit is done afterwards.
        var sampleSize = 1
        // Doubles while the next halving still leaves the image at least the target size on both
        // axes. For example, 4000 x 3000 into 1000 x 750 stops at 4 and decodes about 1000 x 750.
        while (sampleSize * 2 <= minOf(bounds.outWidth, bounds.outHeight) &&
            bounds.outWidth / (sampleSize * 2) >= maxWidth &&
            bounds.outHeight / (sampleSize * 2) >= maxHeight
        ) {
            sampleSize *= 2
        }
        val options = BitmapFactory.Options()
        options.inSampleSize = sampleSize
        val bitmap = BitmapFactory.decodeFile(path, options) ?: return null
        val scale = minOf(
            maxWidth.toFloat() / bitmap.width,
            maxHeight.toFloat() / bitmap.height
        )
        // For example, a decoded 1000 x 750 bitmap fitted into 800 x 800 gets min(0.8, 1.07) = 0.8
        // and becomes 800 x 600. maxOf(1, ...) keeps a very thin side at least one pixel.
        if (scale >= 1f) {
            return bitmap
        }
        val width = maxOf(1, (bitmap.width * scale).toInt())
        val height = maxOf(1, (bitmap.height * scale).toInt())
        val scaled = Bitmap.createScaledBitmap(bitmap, width, height, true)
        // createScaledBitmap can return the same bitmap, which must then not be recycled.
        if (scaled != bitmap) {
            bitmap.recycle()
        }
        return scaled
    }
}
