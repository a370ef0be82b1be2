/*
 * Flattens one header row, the next-up stories and a comment section into a single RecyclerView
 * list. Position 0 is the story info header, and positions 1 to stories.size are next-up stories.
 * Position stories.size + 1 is the comment editor, and every later position is a comment.
 * getItemForPosition and getLayoutIdForPosition must use the same boundaries, so that each layout
 * receives the variables it expects.
 */
package com.solbeno.whatstory.ui.story.details

import com.solbeno.whatstory.R
import com.solbeno.whatstory.data.cloud.models.Comment
import com.solbeno.whatstory.data.cloud.models.Story
import com.solbeno.whatstory.internal.recycler.BaseDataBindingRecyclerAdapter
import com.solbeno.whatstory.internal.recycler.BindingItem

class StoryDetailsRecyclerAdapter(
    private val comments: List<Comment>,
    private val stories: List<Story>,
    private val listener: StoryDetailsListener
) : BaseDataBindingRecyclerAdapter() {

    // Binding variable ids: 5 = item, 6 = listener, 1 = flag
    override fun getItemForPosition(position: Int): List<BindingItem> {
        return if (position == 0) {
            listOf(
                BindingItem(6, listener)
            )
        } else if (position <= stories.size) {
            listOf(
                BindingItem(5, stories[position - 1]),
                BindingItem(6, listener)
            )
        } else if (position == stories.size + 1) {
            // The editor's flag tells it whether there are no comments yet.
            listOf(
                BindingItem(6, listener),
                BindingItem(1, comments.isEmpty())
            )
        } else {
            // For example, with 2 stories, position 4 gives index 0, which is the first comment.
            val theIndex = position - (stories.size + 2)
            val comment = comments[theIndex]
            // This asks the listener for the comment owner's state on every bind of this row.
            listener.getOwnerState(comment)
            // The flag is true only for the last comment when there are fewer than three comments;
            // for example, with 2 comments it is true at index 1.
            listOf(
                BindingItem(5, comment),
                BindingItem(6, listener),
                BindingItem(
                    1,
                    comments.size < 3 && theIndex == comments.size - 1
                )
            )
        }
    }

    override fun getLayoutIdForPosition(position: Int): Int {
        return if (position == 0) {
            R.layout.story_details_story_info
        } else if (position <= stories.size) {
            R.layout.story_types_all_next_up
        } else if (position == stories.size + 1) {
            R.layout.story_details_comment_editor
        } else {
            R.layout.story_details_comment_item
        }
    }

    override fun getItemCount(): Int {
        // The header and the editor add two rows to the stories and comments. For example, 2
        // stories and 3 comments give 7 rows, with positions 4 to 6 being comments.
        return comments.size + stories.size + 2
    }

}
