/*
 * Adds a trending-only state for period selection under the stories states.
 */
package com.solbeno.whatstory.ui.main.stories_list

sealed class TrendingState : StoriesState() {
    object StoriesPeriodSelected : TrendingState()
}
