/*
 * States the content screen renders: nothing yet, loading, a loaded story list, or an error
 * carrying a possibly null exception.
 */
package com.solbeno.whatstory.ui.studio.content

import com.solbeno.whatstory.data.cloud.models.Story

sealed class ContentState {
    object Idle : ContentState()

    object Loading : ContentState()

    data class Stories(
        val stories: List<Story>
    ) : ContentState()

    data class Error(
        val exception: Exception?
    ) : ContentState()
}
