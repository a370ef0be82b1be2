/*
 * Models the states a story-details screen can be in as one sealed hierarchy, so a consumer can
 * handle every case with an exhaustive `when`. StoryLoadedState is the only subtype that holds
 * state that changes over time: the current story, comments, next-up stories, a Firestore
 * snapshot, a download flag and a stack of pushed stories, all changed in place through its
 * methods. PartialState pairs any state with an optional loaded state. The other subtypes are
 * single events, mostly carrying the payload needed to act on them.
 */
package com.solbeno.whatstory.ui.story.details

import com.google.firebase.firestore.DocumentSnapshot
import com.solbeno.whatstory.data.cloud.models.Comment
import com.solbeno.whatstory.data.cloud.models.ImageStory
import com.solbeno.whatstory.data.cloud.models.StoriesCollection
import com.solbeno.whatstory.data.cloud.models.Story
import com.solbeno.whatstory.data.cloud.models.TextStory
import com.solbeno.whatstory.data.cloud.models.User
import com.solbeno.whatstory.data.cloud.models.VideoStory
import com.solbeno.whatstory.fragments.VideoPlayer
import com.solbeno.whatstory.internal.exceptions.UnauthorizedAccessException
import com.solbeno.whatstory.ui.viewer.ImageViewerViewModelFactory
import java.io.File
import java.util.Stack

sealed class StoryDetailsState {
    /**
     * Both properties are var, so a holder can swap in a new current state while keeping the same
     * loaded data.
     */
    data class PartialState(var currentState: StoryDetailsState, var loadedState: StoryLoadedState? = null) : StoryDetailsState()
    object StoryLoadingState : StoryDetailsState()
    
    data class StoryLoadedState(
        private var _story: Story
    ) : StoryDetailsState() {

        /**
         * This getter is read-only; the story changes only through setCurrentStory, which returns
         * this so calls can be chained.
         */
        val story: Story get() = _story
        
        private val _comments: MutableList<Comment> = mutableListOf()
        /**
         * This is the same list object as _comments, typed as read-only, so it reflects every
         * later add, change or removal.
         */
        val comments: List<Comment> = _comments
        
        private val _nextUpStories: MutableList<Story> = mutableListOf()
        val nextUpStories: List<Story> = _nextUpStories
        
        /**
         * This stays null until setLastCommentDoc is called, and is null again after resetInfo.
         */
        private var lastCommentDoc: DocumentSnapshot? = null
        fun getLastCommentDoc() = lastCommentDoc
        
        private var inDownload: Boolean = false
        fun getInDownload() = inDownload
        
        /**
         * The stack is created on first use and is the only source for videoStories.
         */
        private val storiesStack: Stack<Story> by lazy { Stack<Story>() }
        
        fun pushStory(story: Story) {
            storiesStack.push(story)
        }

        fun setCurrentStory(story: Story) = apply {
            _story = story
        }

        /**
         * The list is recomputed on each read and iterates the stack from the oldest push to the
         * newest.
         */
        val videoStories: List<Story> get() = storiesStack.filter { it.isVideoStory }
        
        /**
         * Inserts at index 0, so the newest comment comes first: adding c to [a, b] gives [c, a,
         * b].
         */
        fun addComment(comment: Comment) = _comments.add(0, comment)
        
        fun addComments(comments: List<Comment>) {
            // The batch keeps its own order at the front: adding [x, y] to [a] gives [x, y, a].
            _comments.addAll(0, comments)
        }
        
        /**
         * Appends after the existing comments, unlike addComment and addComments, which prepend.
         */
        fun addCommentsToEnd(comments: List<Comment>) {
            _comments.addAll(comments)
        }
        
        /**
         * The position must be an existing index, or the list throws IndexOutOfBoundsException.
         */
        fun changeComment(position: Int, comment: Comment) {
            _comments[position] = comment
        }
        
        fun removeComment(position: Int) {
            _comments.removeAt(position)
        }
        
        fun setLastCommentDoc(doc: DocumentSnapshot) {
            lastCommentDoc = doc
        }
        
        fun addNextUpStories(stories: List<Story>) {
            _nextUpStories.addAll(stories)
        }

        fun setInDownload(inDownload: Boolean = true) {
            this.inDownload = inDownload
        }

        fun resetNextUpStories() {
            _nextUpStories.clear()
        }

        /**
         * This clears everything except the current story and the story stack.
         */
        fun resetInfo() {
            _comments.clear()
            _nextUpStories.clear()
            lastCommentDoc = null
            inDownload = false
        }

        /**
         * Equality looks only at the story, so two loaded states with the same story but different
         * comments or flags are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StoryLoadedState) return false

            if (_story != other._story) return false

            return true
        }

        /**
         * The hash code uses only the story, matching equals.
         */
        override fun hashCode(): Int {
            return _story.hashCode()
        }

        /**
         * Only the story is printed; the mutable lists and flags are left out.
         */
        override fun toString(): String {
            return "StoryLoadedState(_story=$_story)"
        }
    }


    /**
     * firstLoad defaults to false unless the creator sets it.
     */
    data class VideoStoryLoadedState(val player: VideoPlayer, val story: VideoStory, val firstLoad: Boolean = false) : StoryDetailsState()
    data class ImageStoryLoadedState(val story: ImageStory) : StoryDetailsState()
    data class TextStoryLoadedState(val story: TextStory) : StoryDetailsState()
    
    object StoryDetailsResetState : StoryDetailsState()
    object StoryDetailsNextCommentsLoadingState : StoryDetailsState()
    object StoryDetailsNextCommentsEmptyState : StoryDetailsState()
    object StoryDetailsNextCommentsLoadedState : StoryDetailsState()
    object StoryDetailsCommentAddedState : StoryDetailsState()
    object StoryDetailsCommentsAddedState : StoryDetailsState()
    object StoryDetailsNextUpStoriesLoadedState : StoryDetailsState()
    object StoryDetailsStoryOwnerNotLoadedState : StoryDetailsState()
    object StoryDetailsShowRewardAdState : StoryDetailsState()
    object DismissPopupCommentEditor : StoryDetailsState()
    /**
     * The position is the index in the loaded state's comments list of the entry that was removed.
     */
    data class StoryDetailsCommentRemovedState(val position: Int) : StoryDetailsState()
    data class StoryDetailsCommentChangedState(val position: Int) : StoryDetailsState()
    data class StoryDetailsInitRecyclerState(val story: Story, val comments: List<Comment>, val nextUpStories: List<Story>) : StoryDetailsState()
    data class StoryDetailsOpenStoryState(val story: Story) : StoryDetailsState()
    data class StoryDetailsDownloadStoryState(val story: Story) : StoryDetailsState()
    data class StoryDetailsShareStoryState(val link: String) : StoryDetailsState()
    data class StoryDetailsCopyStoryState(val content: String) : StoryDetailsState()
    data class StoryDetailsOpenUserProfileState(val uid: String?) : StoryDetailsState()
    data class StoryDetailsOpenMessageUserState(val user: User) : StoryDetailsState()
    data class StoryDetailsOpenCollectionState(val collection: StoriesCollection) : StoryDetailsState()
    data class StoryDetailsReportStoryState(val story: Story, val duration: Long) : StoryDetailsState()
    data class StoryDetailsErrorState(val ex: Exception) : StoryDetailsState()
    /**
     * fid and action are optional and default to null.
     */
    data class ShowMessageDialogState(val title: Int, val content: Int, val tag: String, val fid: Int? = null, val action: Int? = null) : StoryDetailsState()
    data class OpenImageViewerState(val params: ImageViewerViewModelFactory.Params) : StoryDetailsState()
    /**
     * A story download has finished: file is the downloaded temporary file, storyName the name its
     * saved copy gets, vm the view model that started the download.
     */
    data class DownloadingSuccessfullyState(val story: Story, val file: File, val storyName: String, val vm: StoryDetailsViewModel) : StoryDetailsState()
    /**
     * Carries the UnauthorizedAccessException raised while querying data.
     */
    data class DataQueryingErrorState(val exception: UnauthorizedAccessException) : StoryDetailsState()
}
