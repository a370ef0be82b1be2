/*
 * Pairs a data binding variable id with the value to set on it.
 */
package com.solbeno.whatstory.internal.recycler

data class BindingItem(
    val id: Int,
    val item: Any
)
