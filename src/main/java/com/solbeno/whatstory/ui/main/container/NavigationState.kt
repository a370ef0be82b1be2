package com.solbeno.whatstory.ui.main.container

/**
 * Destinations form a back chain through parent, and only Home can end it with a null parent.
 */
sealed class NavigationState(val tag: String, var parent: NavigationState?) {

    class NavigateHome(parent: NavigationState? = null) :
        NavigationState("home", parent)

    class NavigateTrending(parent: NavigationState) : NavigationState("trending", parent)
    class NavigateFollowing(parent: NavigationState) : NavigationState("following", parent)
    class NavigateCollections(parent: NavigationState) : NavigationState("collections", parent)
    class NavigateSavedStories(parent: NavigationState) : NavigationState("saved_stories", parent)

    // Returns the state in this chain whose parent has the same type as the given state
    fun findChildOf(parent: NavigationState): NavigationState? {
        /**
         * Matches by class, not by instance, so the match closest to this state wins, and null
         * means no state in the chain has such a parent.
         */
        return if (this.parent != null && this.parent!!::class == parent::class) {
            this
        } else
            this.parent?.findChildOf(parent)
    }
}
