package com.solbeno.whatstory.ui.search.profiles

import com.google.firebase.firestore.DocumentSnapshot
import com.solbeno.whatstory.data.cloud.models.User

/**
 * A class defining the possible states of the search profiles screen.
 */
sealed class SearchProfilesState {

    /**
     * This state holds the current state and the loaded state of the screen, so the
     * last loaded UI state can be kept and retrieved.
     *
     * @constructor
     *
     * @param currentState current state
     * @param loadedState loaded state of the search profiles screen
     */
    data class PartialState(
        var currentState: SearchProfilesState,
        var loadedState: SearchProfilesLoadedState = SearchProfilesLoadedState()
    ) : SearchProfilesState()

    /**
     * Represent the loading state of the screen
     */
    object SearchProfilesLoadingState : SearchProfilesState()

    /**
     * Represent the empty state of the screen
     */
    object SearchProfilesEmptyState : SearchProfilesState()

    /**
     * Represent the user added state
     *
     * @property users a list of new users
     * @property keyword search keyword
     */
    data class SearchProfilesUserAdded(
        val users: List<User>,
        val keyword: String
    ) : SearchProfilesState()

    /**
     * Search profiles loaded state
     *
     * @constructor
     * Create empty search profiles loaded state
     */
    class SearchProfilesLoadedState : SearchProfilesState() {
        /**
         * Reading this before setSearchKeyword throws UninitializedPropertyAccessException.
         * resetInfo leaves it unchanged.
         */
        lateinit var keyword: String
            private set

        private val _users: MutableList<User> = mutableListOf()
        /**
         * Read-only view of the same list as _users, so later adds and clears show through it.
         */
        val users: List<User> = _users

        var lastPayloadCount: Int = 0

        /**
         * Stays null until setLastUserDoc is called, and again after resetInfo.
         */
        var lastUserDoc: DocumentSnapshot? = null
            private set

        fun setSearchKeyword(keyword: String) {
            this.keyword = keyword
        }

        /**
         * Puts the user at the front of the list and leaves lastPayloadCount unchanged.
         */
        fun addUser(users: User) = this._users.add(0, users)

        fun addUsers(users: List<User>) {
            // Holds only the size of the latest batch, not the total. An empty batch sets it to 0
            // and adds nothing to the list.
            lastPayloadCount = users.size
            this._users.addAll(users)
        }

        fun setLastUserDoc(doc: DocumentSnapshot) {
            this.lastUserDoc = doc
        }

        /**
         * Clears the list, the batch count and the stored document, but keeps the keyword.
         */
        fun resetInfo() {
            this._users.clear()
            lastPayloadCount = 0
            lastUserDoc = null
        }

    }

    /**
     * Represent the error state of the screen
     */
    data class SearchProfilesErrorState(val ex: Exception?) : SearchProfilesState()

    /**
     * Represent the reset state of the screen
     *
     * @property count count
     */
    data class SearchProfilesResetState(val count: Int) : SearchProfilesState()

    /**
     * Represent the item clicked state of the screen
     *
     * @property user the user to be viewed
     */
    data class SearchProfilesItemClicked(val user: User) : SearchProfilesState()

    /**
     * Query extracted state
     *
     * @property query extracted input query
     * @property submit submit flag
     */
    data class SearchProfilesQueryExtractedState(val query: String, val submit: Boolean) : SearchProfilesState()

    /**
     * Share request received state
     *
     * @property link sharable link
     */
    data class SearchProfilesShareClicked(val link: String) : SearchProfilesState()

}
