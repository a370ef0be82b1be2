/*
 * Four string constants, reachable through the interface name without any implementing class.
 */
package com.solbeno.whatstory.fragments

interface ArgumentsKeys {
    companion object {
        const val FRAGMENT_ID = "fragment_id"
        const val TYPE = "type"
        const val STORY = "story"
        const val FROM_REG = "from_reg"
    }
}
