/*
 * Feeds the downloads list through data binding. Position 0 is a title row, and every later
 * position shows stories[position - 1] in a story row bound to the listener.
 */
package com.solbeno.whatstory.ui.main.downloads

import com.solbeno.whatstory.R
import com.solbeno.whatstory.data.cloud.models.LocalStory
import com.solbeno.whatstory.internal.recycler.BaseDataBindingRecyclerAdapter
import com.solbeno.whatstory.internal.recycler.BindingItem

class DownloadsRecyclerAdapter(val stories : List<LocalStory> ,
                                        private val listener: DownloadsRecyclerListener) : BaseDataBindingRecyclerAdapter() {

    companion object {
        private const val ZERO = 0
    }

    override fun getLayoutIdForPosition(position: Int): Int {
        // Only position 0 uses the title layout.
        return when (position) {
            ZERO -> {
                R.layout.general_recycler_title
            }
            else -> {
                R.layout.story_types_all_saved
            }
        }
    }

    // The title row comes first, so a non-empty list has one extra item
    override fun getItemCount(): Int {
        val storiesSize= stories.size
        return when(storiesSize) {
            // An empty list returns 0, so no title row is shown either. Three stories give 4
            // items.
            ZERO -> storiesSize
            else -> storiesSize+1
        }
    }


    // Data binding variable ids: 8 = title, 5 = story, 6 = listener
    override fun getItemForPosition(position: Int): List<BindingItem> {
        return when (position) {
            ZERO -> {
                listOf(
                    BindingItem(8,R.string.main_nav_downloads_title)
                )
            }
            else -> {
                // Position 1 binds stories[0], so the title row does not shift any story.
                listOf(
                    BindingItem(5, stories[position-1]),
                    BindingItem(6, listener)
                )
            }
        }
    }
}
