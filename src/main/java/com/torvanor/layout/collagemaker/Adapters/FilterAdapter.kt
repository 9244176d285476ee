/*
 * Horizontal list of filter thumbnails with no selection state. It only passes a tapped index to
 * the onItemClick lambda, and the caller maps that index to a filter, so thumbs must follow the
 * same order as the filters.
 */
package com.torvanor.layout.collagemaker.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torvanor.layout.collagemaker.databinding.ViewitemBinding

/**
 * A row of filter thumbnails; a tap reports its position, which is the filter's index.
 */
class FilterAdapter(
    private val thumbs: IntArray,
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<FilterAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ViewitemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.filterImage.setImageResource(thumbs[position])
        holder.itemView.setOnClickListener {
            val index = holder.bindingAdapterPosition
            // Taps during a layout update, when the holder has no adapter position, are dropped.
            if (index != RecyclerView.NO_POSITION) {
                onItemClick(index)
            }
        }
    }

    override fun getItemCount(): Int {
        return thumbs.size
    }

    class ViewHolder(val binding: ViewitemBinding) : RecyclerView.ViewHolder(binding.root)
}
