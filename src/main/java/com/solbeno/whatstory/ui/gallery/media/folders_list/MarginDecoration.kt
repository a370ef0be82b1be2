package com.solbeno.whatstory.ui.gallery.media.folders_list

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts the same margin around every grid item, so neighbouring items are 2 * MARGIN_DP apart.
 */
class MarginDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val margin = (MARGIN_DP * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(margin, margin, margin, margin)
    }

    companion object {
        private const val MARGIN_DP = 2
    }
}
