/*
 * Mutable pair of an index and an id, compared by value.
 */
package com.torvanor.layout.collagemaker.collagelist

data class MaskPair(
    var index: Int,
    var id: Int
)
