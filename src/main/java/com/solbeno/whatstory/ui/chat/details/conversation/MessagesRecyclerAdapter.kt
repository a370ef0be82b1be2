/*
 * Chooses one of six row layouts for each message from whether it belongs to the current user and
 * from its type, then builds the data binding values for that row. getItemForPosition asks
 * getLayoutIdForPosition for the layout again, so the two must agree for any position. The
 * listener and same-sender flag are added only for the layouts that use them.
 */
package com.solbeno.whatstory.ui.chat.details.conversation

import com.solbeno.whatstory.R
import com.solbeno.whatstory.data.cloud.models.Message
import com.solbeno.whatstory.internal.recycler.BaseDataBindingRecyclerAdapter
import com.solbeno.whatstory.internal.recycler.BindingItem

class MessagesRecyclerAdapter(
    private val messages: List<Message>,
    private val here: Boolean?,
    private val listener: MessagesRecyclerListener
) : BaseDataBindingRecyclerAdapter() {

    // Binding items use the generated data binding variable ids (5: message, 6: listener, 3: same-sender flag)
    override fun getItemForPosition(position: Int): List<BindingItem> {
        return when (getLayoutIdForPosition(position)) {
            // Text rows from the current user bind only the message, with no listener.
            TEXT_FROM_USER ->
                listOf(BindingItem(5, messages[position]))

            else ->
                mutableListOf<BindingItem>().apply {
                    add(BindingItem(6, listener))
                    add(BindingItem(5, messages[position]))
                    if (getLayoutIdForPosition(position) == IMAGE_FROM_OTHER ||
                        getLayoutIdForPosition(position) == TEXT_FROM_OTHER ||
                        getLayoutIdForPosition(position) == VOICE_FROM_OTHER
                    ) {
                        // The flag is true for the first row or when the previous message is from
                        // the current user; for example, two other-side messages in a row give
                        // false for the second.
                        add(
                            BindingItem(
                                3,
                                if (position == 0) true else messages[position - 1].isCurUser(here)
                            )
                        )
                    }
                }

        }
    }

    override fun getLayoutIdForPosition(position: Int): Int {
        val message = messages[position]
        // Type 1 means voice and 2 means image; any other value, including unknown ones, falls
        // back to a text layout.
        return when (message.isCurUser(here)) {
            true -> when (message.type) {
                1 -> VOICE_FROM_USER
                2 -> IMAGE_FROM_USER
                else -> TEXT_FROM_USER
            }

            false -> when (message.type) {
                1 -> VOICE_FROM_OTHER
                2 -> IMAGE_FROM_OTHER
                else -> TEXT_FROM_OTHER
            }
        }
    }

    override fun getItemCount(): Int = messages.size

    companion object {
        private val TEXT_FROM_USER = R.layout.conversation_text_message_item
        private val TEXT_FROM_OTHER = R.layout.conversation_text_message_other_item
        private val IMAGE_FROM_USER = R.layout.conversation_img_message_item
        private val IMAGE_FROM_OTHER = R.layout.conversation_img_message_other_item
        private val VOICE_FROM_USER = R.layout.conversation_voice_message_item
        private val VOICE_FROM_OTHER = R.layout.conversation_voice_message_other_item
    }
}
