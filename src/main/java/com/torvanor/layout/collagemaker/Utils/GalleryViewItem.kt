/*
 * A mutable holder for one grid cell's data; it does no work itself.
 */
package com.torvanor.layout.collagemaker.Utils

import android.content.Context

/**
 * One gallery grid cell: a folder (name and image count, shown by its newest image) or an image,
 * with the number of times that image is picked.
 */
class GalleryViewItem(
    val context: Context,
    var name: String,
    var count: String,
    var isDirectory: Boolean,
    var imageIdForThumb: Long,
    var orientation: Int
) {
    /**
     * Zero until the image is picked.
     */
    var selectedItemCount = 0
}
