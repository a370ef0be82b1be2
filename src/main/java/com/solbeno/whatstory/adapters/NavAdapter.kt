/*
 * Lists navigation items in a RecyclerView. Each row shows the item's icon and title resources and
 * hands the tapped item to the click callback given at construction. The holder looks up its views
 * on every bind instead of keeping them in fields.
 */
package com.solbeno.whatstory.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solbeno.whatstory.R
import com.solbeno.whatstory.data.cloud.models.NavItemModel

class NavAdapter(
    private val itemData: List<NavItemModel>,
    private val itemClick: (NavItemModel) -> Unit
) :
    RecyclerView.Adapter<NavAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.nav_item_row_layout, parent, false)
        )

    /**
     * Gives the same result as itemData.size, since an empty list yields 0 on both branches.
     */
    override fun getItemCount(): Int = if (itemData.isNotEmpty()) itemData.size else 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(itemData[position], itemClick)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: NavItemModel, itemClick: (NavItemModel) -> Unit) {
            itemView.findViewById<ImageView>(R.id.nav_item_img).setImageResource(item.icon)
            itemView.findViewById<TextView>(R.id.nav_item_title).setText(item.title)
            // The listener is replaced on each bind, so a recycled row reports the item it
            // currently shows.
            itemView.setOnClickListener {
                itemClick(item)
            }
        }
    }
}
