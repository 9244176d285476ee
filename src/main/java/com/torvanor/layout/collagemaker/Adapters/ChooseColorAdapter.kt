/*
 * Horizontal colour picker built on the single selection of MyRecylceAdapterBase. onBindViewHolder
 * paints each swatch from a fixed ARGB table and frames the selected one. A tap calls select,
 * which redraws the old and new items, and then reports the position and the ARGB int through
 * CollagesAdapter's listener interface, so callers can use one listener type for both kinds of
 * row. Nothing is selected at first.
 */
package com.torvanor.layout.collagemaker.Adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torvanor.layout.collagemaker.R

/**
 * A row of colour swatches. A tap highlights the swatch and reports its position and its colour.
 * The selected swatch is framed in colorSelected, the others in colorDefault.
 */
class ChooseColorAdapter(
    private val listener: CollagesAdapter.CurrentCollageIndexChangedListener,
    private val colorDefault: Int,
    private val colorSelected: Int
) : MyRecylceAdapterBase<ChooseColorAdapter.ViewHolder>() {

    /**
     * Fifteen ARGB values, shown in this order; the reported value is the entry at the tapped
     * index.
     */
    private val colorList = intArrayOf(
        0xFFFFFFFF.toInt(),
        0xFF000000.toInt(),
        0xFF9E9E9E.toInt(),
        0xFFF44336.toInt(),
        0xFFE91E63.toInt(),
        0xFF9C27B0.toInt(),
        0xFF3F51B5.toInt(),
        0xFF2196F3.toInt(),
        0xFF00BCD4.toInt(),
        0xFF009688.toInt(),
        0xFF4CAF50.toInt(),
        0xFFCDDC39.toInt(),
        0xFFFFEB3B.toInt(),
        0xFFFF9800.toInt(),
        0xFF795548.toInt()
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.color_recycler_view_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.swatch.setBackgroundColor(colorList[position])
        holder.itemView.setBackgroundColor(
            if (position == selectedPosition) colorSelected else colorDefault
        )
        holder.itemView.setOnClickListener {
            // The position is read when the tap happens, since the bound position can be stale
            // after changes; NO_POSITION during a pending update drops the tap.
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) {
                select(index)
                listener.onIndexChanged(index, colorList[index])
            }
        }
    }

    override fun getItemCount(): Int {
        return colorList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val swatch: View = itemView.findViewById(R.id.picColor)
    }
}
