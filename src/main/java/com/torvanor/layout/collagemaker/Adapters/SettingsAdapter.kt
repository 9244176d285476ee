/*
 * List adapter for the settings screen. The caller supplies the SettingsItem list and a listener,
 * and each row binds its icon and text from its item. A tap passes the item itself, not its index,
 * to the listener. The adapter only reads the list, so the list's size sets the row count.
 */
package com.torvanor.layout.collagemaker.Adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvanor.layout.collagemaker.Modal.SettingsItem
import com.torvanor.layout.collagemaker.R

/**
 * The settings rows, each its icon and label; a tap hands the row's item to the listener.
 */
class SettingsAdapter(
    private val items: List<SettingsItem>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<SettingsAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(item: SettingsItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_settings, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.icon.setImageResource(item.icon)
        holder.text.text = item.text
        // The item is captured at bind time, unlike the other adapters here, which look up
        // bindingAdapterPosition when tapped.
        holder.itemView.setOnClickListener { listener.onItemClick(item) }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both views are looked up once per holder, so binding does not search the view tree.
         */
        val icon: ImageView = itemView.findViewById(R.id.icon)
        val text: TextView = itemView.findViewById(R.id.text)
    }
}
