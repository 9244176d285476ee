/*
 * Base for the single-choice rows. Subclasses compare positions with selectedPosition when binding
 * and call select from their tap handlers. Outside code can clear the choice with
 * setSelectedPositinVoid.
 */
package com.torvanor.layout.collagemaker.Adapters

import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter that highlights one selected item.
 */
abstract class MyRecylceAdapterBase<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    /**
     * Adapter position of the highlighted item, or -1 when none is.
     */
    protected var selectedPosition = RecyclerView.NO_POSITION

    /**
     * Drops the highlight. The caller refreshes the list.
     */
    fun setSelectedPositinVoid() {
        selectedPosition = RecyclerView.NO_POSITION
    }

    /**
     * Moves the highlight to position and redraws the two items concerned.
     */
    protected fun select(position: Int) {
        val old = selectedPosition
        selectedPosition = position
        // On the first selection old is -1, and no old item is redrawn.
        if (old >= 0) {
            notifyItemChanged(old)
        }
        notifyItemChanged(position)
    }
}
