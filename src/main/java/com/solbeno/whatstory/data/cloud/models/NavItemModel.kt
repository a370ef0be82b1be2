/*
 * Pairs an icon and a title, both held as Int values.
 */
package com.solbeno.whatstory.data.cloud.models

data class NavItemModel (
    val icon: Int,
    val title: Int
)
