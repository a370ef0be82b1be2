/*
 * Contract between the story details layouts, the binding adapters and whatever implements this
 * screen. It exposes LiveData that the bindings observe and callbacks that the views invoke.
 * DataBindingAdapters loads thumbnails through loadImage, and StoryDetailsRecyclerAdapter binds
 * the listener into every row.
 */
package com.solbeno.whatstory.ui.story.details

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solbeno.whatstory.R
import com.solbeno.whatstory.data.cloud.models.Follow
import com.solbeno.whatstory.data.cloud.models.ModelState
import com.solbeno.whatstory.data.cloud.models.Owned
import com.solbeno.whatstory.data.cloud.models.StoriesCollection
import com.solbeno.whatstory.data.cloud.models.Story
import com.solbeno.whatstory.data.cloud.models.User
import com.solbeno.whatstory.internal.recycler.LoadUserDataListener

interface StoryDetailsListener : LoadUserDataListener {

    val story: LiveData<Story>

    val attachBadgeToDownload: LiveData<Boolean>

    /**
     * This is the only mutable property, so the bound editor can write the comment draft into it.
     */
    val commentContent: MutableLiveData<String>
    val commentPosting: LiveData<Boolean>
    val commentError: LiveData<Int?>

    val showDescriptionUi: LiveData<Boolean>

    fun getCurrentUser(): LiveData<ModelState<User>>

    val followState: LiveData<ModelState<Follow>>

    val showNextUpStoriesLoading: LiveData<Boolean>

    fun onOwnedUserClicked(owned: Owned)

    fun onCollectionClicked(state: ModelState<StoriesCollection>)

    fun followUser(story: Story?)

    fun onReactClicked(story: Story, type: Int)

    fun onDownloadStoryClicked(story: Story)

    fun onNextUpStoryClicked(story: Story)

    /**
     * Both predicates take the follow state together with the current story, so a binding can
     * decide the follow UI for that story.
     */
    fun loadedOrEmpty(state: ModelState<Follow>, story: Story?): Boolean

    fun updating(state: ModelState<Follow>, story: Story?): Boolean

    fun onShareStoryClicked(story: Story)

    fun onReportStoryClicked(story: Story)

    fun postComment(context: Context)

    fun displayDescriptionUi(view: View)

    /**
     * The placeholder defaults to the same silver colour that the adapters show for stories with
     * nothing to load.
     */
    fun loadImage(
        imageView: ImageView,
        name: String,
        type: Int,
        placeholder: Int = R.color.colorSilver
    )

    fun getOwnerState(owned: Owned)
}
