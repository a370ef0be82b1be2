/*
 * Receives taps and long presses on a list row with its position.
 */
package com.solbeno.whatstory.internal.recycler

import android.view.View

interface OnItemClickListener {

    fun onClick(view: View, position: Int)

    fun onLongClick(view: View, position: Int)
}
