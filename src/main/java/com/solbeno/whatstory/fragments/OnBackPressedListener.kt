/*
 * Single-method callback contract returning a Boolean; implementers define both the behavior and
 * the meaning of the result.
 */
package com.solbeno.whatstory.fragments

interface OnBackPressedListener {
    fun handleOnBackPressed(): Boolean
}
