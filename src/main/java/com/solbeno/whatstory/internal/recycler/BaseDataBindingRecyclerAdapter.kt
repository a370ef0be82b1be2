/*
 * Inflates each row from the layout id that it returns as the view type, and feeds the row a list
 * of binding variables. It moves each holder's lifecycle through create, attach, detach and
 * destroy as RecyclerView reports those events. Subclasses supply the layout and variables for
 * each position. The owner calls destroyHoldersLifeCycle at the end, and every holder created
 * until then is kept for it.
 */
package com.solbeno.whatstory.internal.recycler

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseDataBindingRecyclerAdapter : RecyclerView.Adapter<DataBindingHolder>() {

    private val viewHolders = mutableListOf<DataBindingHolder>()

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): DataBindingHolder {
        // The view type is a layout resource id, so that layout becomes the row; false leaves
        // attaching to RecyclerView.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), viewType, parent, false
        )
        return DataBindingHolder(binding).also { holder ->
            holder.create()
            viewHolders.add(holder)
        }
    }


    override fun onBindViewHolder(holder: DataBindingHolder, position: Int) {
        val items = getItemForPosition(position)
        holder.bind(items)
    }

    override fun getItemViewType(position: Int) = getLayoutIdForPosition(position)

    protected abstract fun getItemForPosition(position: Int): List<BindingItem>

    protected abstract fun getLayoutIdForPosition(position: Int): Int

    override fun onViewAttachedToWindow(holder: DataBindingHolder) {
        super.onViewAttachedToWindow(holder)
        holder.attach()
    }

    override fun onViewDetachedFromWindow(holder: DataBindingHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.detach()
    }

    fun destroyHoldersLifeCycle() {
        viewHolders.forEach { holder -> holder.destroy() }
    }
}
