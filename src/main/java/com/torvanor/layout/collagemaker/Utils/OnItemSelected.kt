/*
 * A one-method callback that passes a position to whoever listens.
 */
package com.torvanor.layout.collagemaker.Utils

/**
 * Reports the chosen entry of a menu by its position.
 */
interface OnItemSelected {
    fun itemSelected(position: Int)
}
