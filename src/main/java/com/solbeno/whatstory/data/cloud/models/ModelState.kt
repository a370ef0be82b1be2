/*
 * Sealed states for loading one value; an updating state pairs the new state with the previous
 * one.
 */
package com.solbeno.whatstory.data.cloud.models

sealed class ModelState<T> {
    class ModelLoadingState<T> : ModelState<T>()
    class ModelEmptyState<T> : ModelState<T>()
    data class ModelErrorState<T> (val exception: Exception?) : ModelState<T>()
    data class ModelUpdatingState<T> (
        val newState: ModelState<T>,
        val previousState: ModelState<T>) : ModelState<T>()
    data class ModelLoadedState<T> (val item: T) : ModelState<T>()
    /**
     * An updating state counts as not loaded, even when its new state is loaded.
     */
    val hasLoaded: Boolean
        get() = this is ModelLoadedState<*>
}
