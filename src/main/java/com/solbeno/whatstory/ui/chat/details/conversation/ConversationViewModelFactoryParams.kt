/*
 * Holds the other user and an optional color array for building a ConversationViewModel, and
 * overrides equality and hashing so arrays are compared by content.
 */
package com.solbeno.whatstory.ui.chat.details.conversation

import com.solbeno.whatstory.data.cloud.models.User

/**
 * Сохраняет параметры создания [ConversationViewModel].
 *
 * @see ConversationViewModelFactory
 */
data class ConversationViewModelFactoryParams(val other: User, val colorScheme: IntArray?) {

    // Массив сравнивается по содержимому, а не по ссылке.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ConversationViewModelFactoryParams

        if (this.other != other.other) return false
        // Both arrays null counts as equal, and exactly one null makes the params unequal.
        if (colorScheme != null) {
            if (other.colorScheme == null) return false
            if (!colorScheme.contentEquals(other.colorScheme)) return false
        } else if (other.colorScheme != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = other.hashCode()
        // With intArrayOf(1, 2) in two separate instances, contentHashCode gives both the same
        // value; a null array adds 0, leaving 31 times the user's hash.
        result = 31 * result + (colorScheme?.contentHashCode() ?: 0)
        return result
    }
}
