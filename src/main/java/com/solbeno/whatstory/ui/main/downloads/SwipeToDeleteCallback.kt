package com.solbeno.whatstory.ui.main.downloads

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.solbeno.whatstory.R

/**
 * Swiping a row left or right asks the listener to delete the item at that adapter position. The
 * swiped row shows a red background with a delete icon. The list title row cannot be swiped.
 */
class SwipeToDeleteCallback(
    private val listener: SwipeToDeleteListener,
    context: Context
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    interface SwipeToDeleteListener {
        /**
         * position is the adapter position of the swiped row. The row stays swiped away until the
         * adapter is notified of a removal or a change at that position.
         */
        fun deleteItem(position: Int)
    }

    private val background = ColorDrawable(DELETE_BACKGROUND_COLOR)
    private val icon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_delete)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        // The adapters use the layout id as the view type, so the title row is recognised by it.
        if (viewHolder.itemViewType == R.layout.general_recycler_title) 0
        else super.getSwipeDirs(recyclerView, viewHolder)

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.adapterPosition
        if (position != RecyclerView.NO_POSITION) listener.deleteItem(position)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val item = viewHolder.itemView
        val dx = dX.toInt()
        // The background fills the uncovered part of the row, on the side the row moves away from.
        when {
            dx > 0 -> background.setBounds(item.left, item.top, item.left + dx, item.bottom)
            dx < 0 -> background.setBounds(item.right + dx, item.top, item.right, item.bottom)
            else -> background.setBounds(0, 0, 0, 0)
        }
        background.draw(c)

        icon?.let {
            // The icon is centred vertically, set in from the row edge by the same margin, and
            // drawn only once the background is wide enough to hold it.
            val margin = (item.height - it.intrinsicHeight) / 2
            val top = item.top + margin
            val bottom = top + it.intrinsicHeight
            if (dx > 0 && dx > margin + it.intrinsicWidth) {
                it.setBounds(item.left + margin, top, item.left + margin + it.intrinsicWidth, bottom)
                it.draw(c)
            } else if (dx < 0 && -dx > margin + it.intrinsicWidth) {
                it.setBounds(item.right - margin - it.intrinsicWidth, top, item.right - margin, bottom)
                it.draw(c)
            }
        }

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    companion object {
        private val DELETE_BACKGROUND_COLOR = Color.rgb(0xE5, 0x39, 0x35)
    }
}
