/*
 * Horizontal picker of drawable resources that shares the single-selection logic of
 * MyRecylceAdapterBase. The constructor can preselect item 0. Binding either tints the drawable or
 * colours the cell behind it, depending on tintImage. A tap moves the highlight with select and
 * reports the position and resource id through CurrentCollageIndexChangedListener, which
 * ChooseColorAdapter also uses.
 */
package com.torvanor.layout.collagemaker.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torvanor.layout.collagemaker.databinding.FrameViewItemBinding

/**
 * A row of drawables (collage layouts, patterns or frames). A tap highlights the item and reports
 * its position and its drawable id. The selected item shows colorSelected, the others
 * colorDefault: behind the drawable, or as its tint when tintImage is set.
 */
class CollagesAdapter(
    private val resIds: IntArray,
    private val listener: CurrentCollageIndexChangedListener,
    private val colorDefault: Int,
    private val colorSelected: Int,
    selectFirst: Boolean,
    private val tintImage: Boolean
) : MyRecylceAdapterBase<CollagesAdapter.ViewHolder>() {

    /**
     * index is the tapped position; value is the colour or drawable id shown there.
     */
    interface CurrentCollageIndexChangedListener {
        fun onIndexChanged(index: Int, value: Int)
    }

    init {
        if (selectFirst) {
            // Preselecting 0 suits callers that show the first item before any tap, as the collage
            // editor does with layout 0.
            selectedPosition = 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            FrameViewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val image = holder.binding.frameImage
        image.setImageResource(resIds[position])
        val color = if (position == selectedPosition) colorSelected else colorDefault
        if (tintImage) {
            // A single-colour setColorFilter tints with SRC_ATOP, so the drawable keeps its shape
            // and alpha but takes the colour.
            image.setColorFilter(color)
        } else {
            holder.binding.root.setBackgroundColor(color)
        }
        holder.itemView.setOnClickListener {
            // The index is looked up on tap rather than captured at bind, so a moved item reports
            // its current position.
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) {
                select(index)
                listener.onIndexChanged(index, resIds[index])
            }
        }
    }

    override fun getItemCount(): Int {
        return resIds.size
    }

    class ViewHolder(val binding: FrameViewItemBinding) : RecyclerView.ViewHolder(binding.root)
}
