/*
 * Requests the content view model consumes; fetching stories is the only one.
 */
package com.solbeno.whatstory.ui.studio.content

sealed class ContentIntent {
    object FetchStories: ContentIntent()
}
