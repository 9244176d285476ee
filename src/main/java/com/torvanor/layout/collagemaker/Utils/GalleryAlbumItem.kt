/*
 * A mutable holder. imageIdList and orientationList are read pairwise by index, and gridItems
 * stays null until built.
 */
package com.torvanor.layout.collagemaker.Utils

/**
 * One MediaStore bucket: its image ids, newest first, with one orientation per id, and the grid
 * items built from them.
 */
class GalleryAlbumItem {
    var id = 0
    var name = ""
    var imageIdForThumb: Long = 0
    var imageIdList = ArrayList<Long>()
    var orientationList = ArrayList<Int>()
    var gridItems: ArrayList<GalleryViewItem>? = null
}
