/*
 * Adds one StoriesState case, StoriesCreateStory, an object that carries no data.
 */
package com.solbeno.whatstory.ui.main.stories_list

sealed class HomeState : StoriesState() {
    object StoriesCreateStory : HomeState()
}
