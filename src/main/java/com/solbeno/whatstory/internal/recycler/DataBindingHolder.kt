/*
 * Serves as a RecyclerView holder that is also the lifecycle owner of its binding, so LiveData
 * observed by the row is active only while it is STARTED or RESUMED. The adapter calls create
 * once, attach and detach as the row enters and leaves the window, and destroy at the end.
 */
package com.solbeno.whatstory.internal.recycler

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView

class DataBindingHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root),
    LifecycleOwner {

    private var wasPaused = false
    private val lifecycleRegistry = LifecycleRegistry(this)

    init {
        lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
        binding.lifecycleOwner = this
    }

    fun create() {
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    /**
     * The first attach goes to STARTED, and any attach after a detach goes to RESUMED instead.
     */
    fun attach() {
        if (wasPaused) {
            lifecycleRegistry.currentState = Lifecycle.State.RESUMED
            wasPaused = false
            return
        }
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    fun detach() {
        wasPaused = true
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    fun destroy() {
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    fun bind(items: List<BindingItem>) {
        items.forEach { item ->
            binding.setVariable(item.id, item.item)
        }
        binding.executePendingBindings()
    }

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }
}
