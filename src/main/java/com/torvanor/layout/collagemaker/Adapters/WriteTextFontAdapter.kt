/*
 * Shows each font path as one RecyclerView row whose text is drawn in that font, and reports taps
 * by row position. Typefaces are loaded once in init in the same order as the paths, so a row's
 * position indexes both arrays.
 */
package com.torvanor.layout.collagemaker.Adapters

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvanor.layout.collagemaker.CustomView.FontUtil
import com.torvanor.layout.collagemaker.R

class WriteTextFontAdapter(
    var context: Context,
    var layoutResourceId: Int,
    var fontPathList: Array<String>,
    private val itemClickListner: ItemClickListner

) : RecyclerView.Adapter<WriteTextFontAdapter.ViewHolder>() {
    /**
     * One entry per font path, filled by init before any row is bound, so onBindViewHolder only
     * reads from it.
     */
    var typeFaceArray: Array<Typeface?> = arrayOfNulls(fontPathList.size)
    interface ItemClickListner {
        fun OnItemClick(position: Int)
    }
    init {
        for (i in fontPathList.indices) {
            typeFaceArray[i] = FontUtil.get(context, fontPathList[i])
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.row_grid, parent, false)
        return ViewHolder(view)
    }



    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.row.typeface = typeFaceArray[position]
        // The listener is replaced on every bind, so a recycled row reports its current position.
        holder.row.setOnClickListener {
            itemClickListner.OnItemClick(position)
        }
    }

    override fun getItemCount(): Int {

        return fontPathList.size
    }

    inner class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
        var row: TextView = itemView.findViewById(R.id.item_text)
    }
}
