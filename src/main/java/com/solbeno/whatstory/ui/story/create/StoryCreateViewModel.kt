/*
 * Runs the story-creation screen: it holds the title, content, chosen collection and attached
 * video or image as LiveData, checks them when post is tapped, uploads any media, creates a short
 * link and then writes the story document through the repository. Every screen event goes out
 * through one StoryCreateState LiveData, which getStoryCreateState creates. That call also starts
 * loading the collections and the current user, so it must happen before any method that writes
 * the state. The story type (0 video, 1 text, 2 image) chooses which post path runs.
 * LayoutInfoState, built once from a new story document, keeps the story id, collections,
 * selection, attached media and the upload task that cancelling stops.
 */
package com.solbeno.whatstory.ui.story.create

import android.Manifest
import android.accounts.NetworkErrorException
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.storage.StorageException
import com.google.firebase.storage.UploadTask
import com.solbeno.whatstory.R
import com.solbeno.whatstory.controllers.DateFormatter
import com.solbeno.whatstory.controllers.Permissions
import com.solbeno.whatstory.data.cloud.models.ModelState
import com.solbeno.whatstory.data.cloud.models.StoriesCollection
import com.solbeno.whatstory.data.cloud.models.User
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.firebase.DynamicLinksManager
import com.solbeno.whatstory.fragments.VideoPlayer
import com.solbeno.whatstory.internal.exceptions.RequestedItemNotFoundException
import com.solbeno.whatstory.internal.exceptions.UnauthorizedAccessException
import com.solbeno.whatstory.internal.exceptions.UriNotFoundException
import com.solbeno.whatstory.internal.recycler.LoadUserDataListener
import com.solbeno.whatstory.storage.cloud.StorageManager
import com.solbeno.whatstory.storage.cloud.models.UploadState
import com.solbeno.whatstory.storage.provider.content.FlamesCloudContentProvider
import com.solbeno.whatstory.storage.provider.content.models.LocalFile
import com.solbeno.whatstory.storage.provider.content.models.LocalImage
import com.solbeno.whatstory.storage.provider.content.models.LocalVideo
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Besides driving the screen, it loads user avatars for list rows and receives item clicks from
 * the collection dropdown.
 */
class StoryCreateViewModel(
    internal val repository: FlamesCloudRepository,
    internal val storage: StorageManager,
    internal val dynamicLinks: DynamicLinksManager,
    private val contentProvider: FlamesCloudContentProvider,
    private val permissions: Permissions
) : ViewModel(), LoadUserDataListener, AdapterView.OnItemClickListener {

    /**
     * The dialog tags INSUFFICIENT_DATA and ERROR_OCCURRED let the screen tell a validation dialog
     * from a general failure dialog. VIDEO_PLAYER_FRAGMENT is sent with every InitPlayerState.
     */
    companion object {
        const val VIDEO_PLAYER_FRAGMENT = "video_player_fragment"
        private const val IMAGE_NAME_PREFIX = "story_image"
        private const val INSUFFICIENT_DATA = "insufficient_data"
        private const val ERROR_OCCURRED = "error_occurred"
        private const val SELECT_IMG_DIALOG_TAG = "image_dialog"
    }

    /**
     * Created only by getStoryCreateState. Every event method assigns to it directly, so calling
     * them before that getter runs throws UninitializedPropertyAccessException.
     */
    internal lateinit var _storyCreateState: MutableLiveData<StoryCreateState>
    /**
     * Starts in the loading state and changes only when onUserLoaded receives the user query
     * result.
     */
    private val _userState: MutableLiveData<ModelState<User>> = MutableLiveData(ModelState.ModelLoadingState())
    /**
     * Lazy, so repository.getStoryDocument() runs once on first use. The same document reference
     * and id then serve every post attempt made through this view model.
     */
    internal val layoutInfo by lazy {
        LayoutInfoState(
            repository.getStoryDocument()
        )
    }
    /**
     * Each error LiveData holds a string resource id, and null means no error is shown.
     */
    private val _titleErrorMessage: MutableLiveData<Int?> = MutableLiveData(null)
    val titleErrorMessage: LiveData<Int?> = _titleErrorMessage
    private val _collectionErrorMessage: MutableLiveData<Int?> = MutableLiveData(null)
    val collectionErrorMessage: LiveData<Int?> = _collectionErrorMessage
    private val _contentErrorMessage: MutableLiveData<Int?> = MutableLiveData(null)
    val contentErrorMessage: LiveData<Int?> = _contentErrorMessage
    /**
     * observeForever is not tied to a lifecycle. Any change to the title, including the initial
     * dispatch, clears a shown title error, so the error only lasts until the user edits the
     * field.
     */
    val storyTitle: MutableLiveData<String> = MutableLiveData("").apply {
        observeForever {
            if (_titleErrorMessage.value != null)
                setTitleErrorMessage(null)
        }
    }
    /**
     * Clears the content error on any change in the same way. postTextStory's reset of this field
     * to an empty string also clears it.
     */
    val storyContent: MutableLiveData<String> = MutableLiveData("").apply {
        observeForever {
            if (_contentErrorMessage.value != null)
                setContentErrorMessage(null)
        }
    }
    /**
     * Carries upload progress from 0 to 100. The video upload fills 0–95 and the thumbnail fills
     * 95–100.
     */
    private val _videoProgress = MutableLiveData(0)
    val videoProgress: LiveData<Int> = _videoProgress
    /**
     * Besides driving the posting indicator, this flag decides whether onPostClicked starts a post
     * or cancels one.
     */
    private val _showPostingStory = MutableLiveData(false)
    val showPostingStory: LiveData<Boolean> = _showPostingStory
    /**
     * Holds the collection title shown in the dropdown. A change clears the collection error just
     * as the title and content fields do.
     */
    private val _collectionMenuSelection = MutableLiveData("").apply {
        observeForever {
            if (_collectionErrorMessage.value != null)
                setCollectionErrorMessage(null)
        }
    }
    val collectionMenuSelection: LiveData<String> = _collectionMenuSelection
    /**
     * Kept so resetToNothingState can re-emit the same player, and so initPlayer reuses it until
     * removePlayer drops it.
     */
    private var videoPlayer: VideoPlayer? = null

    // 0: video story, 1: text story, 2: image story
    private val _storyType: MutableLiveData<Int> = MutableLiveData(1)
    val storyType: LiveData<Int> = _storyType

    /**
     * The first call creates the state and starts two async loads, the collection query and the
     * user query. Later calls return the same LiveData and do not query again.
     */
    fun getStoryCreateState(): LiveData<StoryCreateState> {
        if (!this::_storyCreateState.isInitialized) {
            _storyCreateState = MutableLiveData()
            getCollections()
            repository.getCurrentUserData(::onUserLoaded)
        }
        return _storyCreateState
    }

    fun getUserState(): LiveData<ModelState<User>> = _userState

    fun getCollectionsState(): LiveData<List<String>> = layoutInfo.getCollectionsState()

    fun getLocalImage(): LiveData<LocalImage?> = layoutInfo.localImage

    /**
     * Does nothing before the state exists. In video mode with a live player it re-emits
     * InitPlayerState rather than DoNothingState, so the reset still carries the player.
     */
    fun resetToNothingState() {
        if (!this::_storyCreateState.isInitialized)
            return
        val player = videoPlayer
        val state = if (_storyType.value == 0 && player != null)
            StoryCreateState.InitPlayerState(player, VIDEO_PLAYER_FRAGMENT) else
            StoryCreateState.DoNothingState
        _storyCreateState.value = state
    }

    private fun setTitleErrorMessage(msg: Int?) {
        _titleErrorMessage.value = msg
    }

    private fun setCollectionErrorMessage(msg: Int?) {
        _collectionErrorMessage.value = msg
    }

    private fun setContentErrorMessage(msg: Int?) {
        _contentErrorMessage.value = msg
    }

    /**
     * Uses postValue because the progress callbacks call it from Dispatchers.Default. The value
     * reaches observers on the main thread, and only the last of several quick posts is delivered.
     */
    internal fun setVideoProgress(progress: Int) {
        _videoProgress.postValue(progress)
    }

    /**
     * Also resets progress to 0 both when posting starts and when it ends.
     */
    internal fun displayPostingStory(posting: Boolean = true) {
        _showPostingStory.value = posting
        setVideoProgress(0)
    }

    /**
     * A null title is ignored, so the dropdown text keeps its previous value.
     */
    private fun setSelectedCollection(collection: String?) {
        if (collection != null)
            _collectionMenuSelection.value = collection
    }

    /**
     * The repository can throw UnauthorizedAccessException synchronously. That error is reported
     * as DataQueryingErrorState instead of waiting for a callback.
     */
    private fun getCollections() {
        try {
            repository.getCollections(::onCollectionsLoaded)
        } catch (e: UnauthorizedAccessException) {
            _storyCreateState.value = StoryCreateState.DataQueryingErrorState(e)
        }
    }

    internal fun onCollectionsLoaded(task: Task<QuerySnapshot>) {
        // A failed or empty query shows the generic error and leaves the collection list empty.
        if (!task.isSuccessful) {
            showUnknownErrorMsg()
            return
        }
        val data = task.result
        if (data == null || data.isEmpty) {
            showUnknownErrorMsg()
            return
        }
        // Documents that cannot be mapped are dropped, and each kept collection takes its document
        // id. The selected position is not reset, so after a reload it indexes the new list.
        layoutInfo.addCollections(data.documents.mapNotNull {
            it.toObject(StoriesCollection::class.java)?.also { collection ->
                collection.id = it.id
            }
        })
    }

    /**
     * A successful task with a document becomes ModelLoadedState and requires deserializeDocument
     * to return non-null. A successful task with no result becomes ModelEmptyState, and a failed
     * task carries its exception.
     */
    internal fun onUserLoaded(task: Task<DocumentSnapshot>) {
        _userState.value = when {
            task.isSuccessful -> task.result?.let {
                ModelState.ModelLoadedState(User.deserializeDocument(it)!!)
            } ?: ModelState.ModelEmptyState()
            else -> ModelState.ModelErrorState(task.exception)
        }
    }

    /**
     * The avatar is fetched only when the user has both an id and an img_date. Otherwise the
     * default profile picture is set.
     */
    override fun loadUserImage(view: ImageView, user: User) {
        if (user.id != null && user.img_date != null) {
            storage.loadImage(view, user.id!!, 0)
        } else {
            view.setImageResource(R.drawable.def_profile_pic)
        }
    }

    override fun clearImageLoad(imageView: ImageView) {
        storage.clearImageLoad(imageView)
    }

    /**
     * Inside apply, the Int call reaches LayoutInfoState and the String call reaches this class.
     * With 3 collections, position 2 selects the third one and copies its title. Position 5 resets
     * the index to -1 and the text to empty. A position that has no matching title leaves the text
     * unchanged.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        layoutInfo.apply {
            if (position in 0 until getCollections().size) {
                setSelectedCollection(position)
                setSelectedCollection(getSelectedCollectionTitle())
            } else {
                setSelectedCollection(-1)
                setSelectedCollection("")
            }
        }
    }

    /**
     * Hands the Permissions helper to the screen along with the event.
     */
    fun onSelectVideoClicked() {
        _storyCreateState.value = StoryCreateState.SelectVideoClickedState(permissions)
    }

    fun onSelectImgClicked() {
        _storyCreateState.value = StoryCreateState.SelectImgClickedState(SELECT_IMG_DIALOG_TAG)
    }

    /**
     * When nothing is posting, this dispatches on the story type, passing the attached media and
     * the selected collection. While posting, a tap cancels only a video or image post, because
     * only those keep an upload task.
     */
    fun onPostClicked() {
        _storyType.value?.let {
            if (_showPostingStory.value == false) {
                layoutInfo.also { layout ->
                    when (it) {
                        0 ->
                            postVideoStory(
                                layout.localVideo.value,
                                layout.getSelectedCollection(),
                                videoPlayer?.getDuration()
                            )
                        1 ->
                            postTextStory(layout.getSelectedCollection())
                        2 ->
                            postImageStory(
                                layout.localImage.value,
                                layout.getSelectedCollection()
                            )
                    }
                }
            } else {
                when (it) {
                    0 -> cancelPosting()
                    2 -> cancelPosting()
                }
            }
        }
    }

    /**
     * Acts only while the stored upload is still running. Cancelling makes the upload callback see
     * a canceled task, and that path shows no error dialog.
     */
    private fun cancelPosting() {
        layoutInfo.getUploadTask()?.let {
            if (it.isInProgress) {
                layoutInfo.stopUploadTask()
                displayPostingStory(false)
            }
        }
    }

    /**
     * The chain is: check online, validate, render a thumbnail from the video, upload the video,
     * upload the thumbnail, create a short link, then write the story document. Each step starts
     * inside the previous step's success callback.
     */
    private fun postVideoStory(
        localVideo: LocalVideo?,
        collection: StoriesCollection?,
        duration: Long?
    ) {
        if (storage.isOnline()) {
            // Line breaks are removed from the title only. The description keeps its inner line
            // breaks and is just trimmed.
            val title = storyTitle.value?.toString()?.replace("\n", "")?.trim()
            val description = storyContent.value?.toString()?.trim()
            val collCode = collection?.code
            val collId = collection?.id
            if (title.isNullOrBlank() || description.isNullOrBlank() ||
                localVideo == null || collCode == null || collId == null || duration == null || duration <= 0
            ) {
                // Only the first failing check is reported, in this order: title, description,
                // video, then collection or duration. With collection null and duration 12000, the
                // collection error shows. With duration 0, the duration dialog shows even when the
                // collection is also missing.
                if (title.isNullOrBlank())
                    setTitleErrorMessage(R.string.story_title_error)
                else if (description.isNullOrBlank())
                    setContentErrorMessage(R.string.story_create_desc_error)
                else if (localVideo == null)
                    _storyCreateState.value =
                        StoryCreateState.ShowMessageDialogState(
                            R.string.gen_error_msg_title,
                            R.string.story_create_local_video_error,
                            INSUFFICIENT_DATA
                        )
                else if (duration != null && duration > 0)
                    setCollectionErrorMessage(R.string.story_create_collection_error)
                else
                    _storyCreateState.value =
                        StoryCreateState.ShowMessageDialogState(
                            R.string.gen_error_msg_title,
                            R.string.duration_error_msg,
                            INSUFFICIENT_DATA
                        )
                return
            }
            // The posting flag is set before any upload task exists. A cancel tap in that gap
            // finds no task and changes nothing.
            displayPostingStory(true)
            // The bitmap arrives in the trailing lambda. A load failure goes to
            // onUnknownErrorOccurred, which also clears the posting flag.
            storage.loadUriToBitmap(
                localVideo.uri, ::onUnknownErrorOccurred
            ) { bitmap ->
                val outputStream = ByteArrayOutputStream()
                var fileOutputStream: FileOutputStream? = null
                try {
                    // The name uses the current time in milliseconds, so every attempt writes a
                    // new file in the storage cache directory.
                    val thumpFile =
                        File(storage.cacheFile, "thump_${Date().time}.jpg")
                    // The thumbnail is JPEG at quality 50. It is built in memory first and then
                    // copied into the file stream.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream)
                    thumpFile.createNewFile()
                    fileOutputStream = FileOutputStream(thumpFile)
                    outputStream.writeTo(fileOutputStream)
                    outputStream.close()
                    fileOutputStream.close()
                    // uploadFile returns an UploadState at once. resolve stores the running task
                    // for cancellation or reports a start failure, and its type 0 picks the
                    // video-file message.
                    resolve(
                        storage.uploadFile(
                            localVideo.uri, layoutInfo.storyId + "." + localVideo.ext,
                            2, ::onUploadVideoProgress
                        ) { videoTask ->
                            layoutInfo.removeUploadTask()
                            // The result is read only on success, because reading the result of a
                            // failed Task throws.
                            val videoUrlWithMeta = if (videoTask.isSuccessful) videoTask.result else null
                            if (videoTask.isSuccessful && videoUrlWithMeta != null) {
                                // The thumbnail is stored under the bare story id, while the video
                                // name adds its extension.
                                resolve(
                                    storage.uploadFile(
                                        Uri.fromFile(thumpFile), layoutInfo.storyId,
                                        1, ::onUploadImageProgress
                                    ) { imageTask ->
                                        layoutInfo.removeUploadTask()
                                        if (imageTask.isSuccessful)
                                            // Creates the link with story type 0 and passes the
                                            // thumbnail upload result along with the text fields.
                                            dynamicLinks.createLinkForStory(
                                                layoutInfo.storyId,
                                                0, title, description,
                                                collection, imageTask.result
                                            ) { task ->
                                                val link = if (task.isSuccessful) task.result else null
                                                if (task.isSuccessful && link != null) {
                                                    // The link id is the last path segment of the short
                                                    // link. A missing short link or segment falls
                                                    // through to the generic error.
                                                    link.shortLink?.lastPathSegment?.let { linkId ->
                                                        try {
                                                            // The repository may throw
                                                            // UnauthorizedAccessException here, which the catch
                                                            // below reports as DataQueryingErrorState.
                                                            repository.postVideoStory(
                                                                layoutInfo.storyDoc,
                                                                title.replaceRange(
                                                                    0, 1,
                                                                    title[0].uppercaseChar().toString()
                                                                ),
                                                                description,
                                                                localVideo.ext,
                                                                videoUrlWithMeta,
                                                                collCode,
                                                                collId,
                                                                linkId,
                                                                duration,
                                                                localVideo.size
                                                            ) {
                                                                if (it.isSuccessful) {
                                                                    // The cached thumbnail is deleted only after the
                                                                    // story document is written. Failures earlier in the
                                                                    // chain leave it in the cache.
                                                                    if (thumpFile.exists() && thumpFile.length() != 0L)
                                                                        thumpFile.delete()
                                                                    _storyCreateState.value =
                                                                        StoryCreateState.StoryPostedSuccessfullyState
                                                                } else onUnknownErrorOccurred()
                                                            }
                                                        } catch (e: UnauthorizedAccessException) {
                                                            _storyCreateState.value =
                                                                StoryCreateState.DataQueryingErrorState(e)
                                                        }
                                                    } ?: onUnknownErrorOccurred()
                                                } else onUnknownErrorOccurred()
                                            }
                                        else {
                                            // On failure, posting is hidden. No dialog appears
                                            // when the task was canceled or when the
                                            // StorageException carries either of the two listed
                                            // codes. Any other failure shows the generic error.
                                            displayPostingStory(false)
                                            @Suppress("TooGenericExceptionCaught")
                                            val exception = imageTask.exception
                                            val cachedFile =
                                                exception is StorageException && (
                                                        exception.errorCode == -13040 || exception.errorCode == -13010)
                                            if (!imageTask.isCanceled && !cachedFile)
                                                showUnknownErrorMsg()
                                        }
                                    }, 0
                                )
                            } else {
                                // The video upload failure follows the same rule as the thumbnail
                                // branch above.
                                displayPostingStory(false)
                                @Suppress("TooGenericExceptionCaught")
                                val exception = videoTask.exception
                                val cachedFile =
                                    exception is StorageException && (
                                            exception.errorCode == -13040 || exception.errorCode == -13010)
                                if (!videoTask.isCanceled && !cachedFile)
                                    showUnknownErrorMsg()
                            }
                        }, 0
                    )
                } catch (e: Exception) {
                    onUnknownErrorOccurred()
                } finally {
                    // The finally block closes both streams on every path. Closing them a second
                    // time after the explicit closes has no effect.
                    outputStream.close()
                    fileOutputStream?.close()
                }
            }
        } else showNetworkErrorMsg()
    }

    /**
     * Maps video bytes to 0–95. For 50 of 200 bytes, 95 × 0.25 = 23.75 gives 23. A zero total
     * gives NaN, which converts to 0, and zero values are skipped.
     */
    internal fun onUploadVideoProgress(upload: UploadTask.TaskSnapshot) {
        viewModelScope.launch(Dispatchers.Default) {
            val percentage = (95 * (upload.bytesTransferred.toFloat() / upload.totalByteCount)).toInt()
            if (percentage > 0)
                setVideoProgress(percentage)
        }
    }

    /**
     * Adds up to 5 on top of 95 for the thumbnail. Half of it sent gives 5 × 0.5 = 2.5, so 2, and
     * 97 is posted.
     */
    internal fun onUploadImageProgress(upload: UploadTask.TaskSnapshot) {
        viewModelScope.launch(Dispatchers.Default) {
            val percentage = (5 * (upload.bytesTransferred.toFloat() / upload.totalByteCount)).toInt()
            if (percentage > 0)
                setVideoProgress(95 + percentage)
        }
    }

    /**
     * Follows the video flow without a thumbnail or duration. The image is uploaded once and no
     * progress callback is passed, so videoProgress stays 0. The link uses story type 2. The title
     * is passed trimmed, without the first-letter uppercasing that the video path applies.
     */
    private fun postImageStory(
        localImage: LocalImage?,
        collection: StoriesCollection?
    ) {
        if (storage.isOnline()) {
            val title = storyTitle.value?.toString()?.replace("\n", "")?.trim()
            val description = storyContent.value?.toString()?.trim()
            val collCode = collection?.code
            val collId = collection?.id
            // Only the first failure is reported, in this order: title, description, image,
            // collection.
            if (title.isNullOrBlank() || description.isNullOrBlank() ||
                localImage == null || collCode == null || collId == null
            ) {
                if (title.isNullOrBlank())
                    setTitleErrorMessage(R.string.story_title_error)
                else if (description.isNullOrBlank())
                    setContentErrorMessage(R.string.story_create_desc_error)
                else if (localImage == null)
                    _storyCreateState.value =
                        StoryCreateState.ShowMessageDialogState(
                            R.string.gen_error_msg_title,
                            R.string.story_create_local_image_error,
                            INSUFFICIENT_DATA
                        )
                else
                    setCollectionErrorMessage(R.string.story_create_collection_error)
                return
            }
            displayPostingStory(true)
            // The type argument 2 is not 0, so a missing file shows the local-image message.
            resolve(
                storage.uploadFile(
                    localImage.uri, layoutInfo.storyId + "." + localImage.ext,
                    4
                ) { imageTask ->
                    layoutInfo.removeUploadTask()
                    // The upload result becomes the link's media argument only when the upload
                    // succeeded.
                    if (imageTask.isSuccessful)
                        dynamicLinks.createLinkForStory(
                            layoutInfo.storyId, 2,
                            title, description, collection, imageTask.result
                        ) { task ->
                            val link = if (task.isSuccessful) task.result else null
                            if (task.isSuccessful && link != null) {
                                link.shortLink?.lastPathSegment?.let { linkId ->
                                    try {
                                        repository.postImageStory(
                                            layoutInfo.storyDoc, title, description,
                                            localImage.ext, collCode, collId, linkId,
                                            localImage.size
                                        ) {
                                            if (it.isSuccessful) {
                                                _storyCreateState.value =
                                                    StoryCreateState.StoryPostedSuccessfullyState
                                            } else onUnknownErrorOccurred()
                                        }
                                    } catch (e: UnauthorizedAccessException) {
                                        _storyCreateState.value =
                                            StoryCreateState.DataQueryingErrorState(e)
                                    }
                                } ?: onUnknownErrorOccurred()
                            } else onUnknownErrorOccurred()
                        }
                    else {
                        // The same silent cases as in the video path apply: a canceled task, or
                        // either of the two StorageException codes.
                        displayPostingStory(false)
                        @Suppress("TooGenericExceptionCaught")
                        val exception = imageTask.exception
                        val cachedFile =
                            exception is StorageException && (
                                    exception.errorCode == -13040 || exception.errorCode == -13010)
                        if (!imageTask.isCanceled && !cachedFile)
                            showUnknownErrorMsg()
                    }
                }, 2
            )
        } else showNetworkErrorMsg()
    }

    /**
     * An Uploading state stores its task so onPostClicked can cancel it. An Error state ends
     * posting and picks a message from the exception. A network error shows the network state. A
     * missing URI shows the video or image file dialog, chosen by whether type is 0. Anything else
     * shows the generic dialog.
     */
    internal fun resolve(res: UploadState, type: Int) {
        when (res) {
            is UploadState.Uploading -> layoutInfo.setUploadTask(res.task)
            is UploadState.Error -> {
                displayPostingStory(false)
                when (res.exception) {
                    is NetworkErrorException -> showNetworkErrorMsg()
                    is UriNotFoundException ->
                        _storyCreateState.value = StoryCreateState.ShowMessageDialogState(
                            R.string.gen_error_msg_title,
                            if (type == 0)
                                R.string.story_create_local_video_error
                            else R.string.story_create_local_image_error,
                            INSUFFICIENT_DATA
                        )
                    else -> showUnknownErrorMsg()
                }
            }
        }
    }

    /**
     * A text story has no title and no media. The content has its line breaks removed and is
     * trimmed, so "Hi\nthere " is posted as "Hithere" with length 7. The link uses story type 1
     * with the content in place of the title.
     */
    private fun postTextStory(collection: StoriesCollection?) {
        if (storage.isOnline()) {
            val content = storyContent.value?.toString()?.replace("\n", "")?.trim()
            val collCode = collection?.code
            val collId = collection?.id
            // A blank content error wins over a missing collection.
            if (content.isNullOrBlank() || collCode == null || collId == null) {
                if (content.isNullOrBlank())
                    setContentErrorMessage(R.string.story_content_error)
                else setCollectionErrorMessage(R.string.story_create_collection_error)
                return
            }
            displayPostingStory(true)
            dynamicLinks.createLinkForStory(
                layoutInfo.storyId, 1,
                content, null, collection, null
            ) { task ->
                val link = if (task.isSuccessful) task.result else null
                if (task.isSuccessful && link != null) {
                    link.shortLink?.lastPathSegment?.let { linkId ->
                        try {
                            repository.postTextStory(
                                layoutInfo.storyDoc, content,
                                collCode, collId, linkId, content.length
                            ) {
                                if (it.isSuccessful) {
                                    // Clearing the field after a successful post also triggers the
                                    // content observer, which clears any content error.
                                    storyContent.value = ""
                                    _storyCreateState.value =
                                        StoryCreateState.StoryPostedSuccessfullyState
                                } else onUnknownErrorOccurred()
                            }
                        } catch (e: UnauthorizedAccessException) {
                            _storyCreateState.value = StoryCreateState.DataQueryingErrorState(e)
                        }
                    } ?: onUnknownErrorOccurred()
                } else onUnknownErrorOccurred()
            }
        } else showNetworkErrorMsg()
    }

    private fun showNetworkErrorMsg() {
        _storyCreateState.value = StoryCreateState.ShowNetworkErrorState
    }

    /**
     * Use this where posting may be shown. showUnknownErrorMsg alone leaves the posting flag
     * unchanged.
     */
    internal fun onUnknownErrorOccurred() {
        displayPostingStory(false)
        showUnknownErrorMsg()
    }

    internal fun showUnknownErrorMsg() {
        _storyCreateState.value =
            StoryCreateState.ShowMessageDialogState(
                R.string.gen_error_msg_title,
                R.string.gen_error_msg_content,
                ERROR_OCCURRED
            )
    }

    /**
     * On API 23 and above, a missing read-storage permission is requested from the context when it
     * is an Activity, and the call returns without opening the gallery. The gallery state is
     * emitted only when the permission is already held or the API is below 23.
     */
    fun openImageGallery(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!permissions.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                when (context) {
                    is Activity -> context.requestPermissions(
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 26
                    )
                    is Fragment -> context.requestPermissions(
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 26
                    )
                }
                return
            }
        }
        _storyCreateState.value = StoryCreateState.OpenImageGalleryState
    }

    fun openCamera(context: Context) {
        // openCamera is passed to the Permissions helper as the action that opens the camera.
        permissions.getCameraAndReadWritePermissions(context) { openCamera() }
    }

    fun openCamera() {
        _storyCreateState.value = StoryCreateState.OpenCameraState(contentProvider)
    }

    /**
     * Saves the photo under a Camera/Stories folder in DCIM, named from the prefix and
     * DateFormatter.nameSuffix. It returns whatever LocalFile the content provider gives back,
     * which may be null.
     */
    fun saveCameraImage(cameraBitmap: Bitmap): LocalFile? =
        contentProvider.insertImageBitmapAtLocation(
            "${IMAGE_NAME_PREFIX}_${DateFormatter.nameSuffix}",
            "DCIM/FlamesCloud/Camera/Stories",
            cameraBitmap
        )

    /**
     * Acts only in image mode, where it returns to text mode and clears all attachments.
     */
    fun removeImageStory() {
        if (_storyType.value == 2)
            showTextUi()
    }

    /**
     * removePlayer must run before initPlayer. Otherwise initPlayer would reuse the old player
     * built for the previous video's URI.
     */
    fun showVideoUi(localVideo: LocalVideo) {
        layoutInfo.apply {
            removeLocalImage()
            removePlayer()
            setLocalVideo(localVideo)
        }
        initPlayer(localVideo)
        _storyType.value = 0
    }

    /**
     * Clears any video and player before attaching the image, so only one kind of media is ever
     * attached.
     */
    fun showImageUi(localImage: LocalImage) {
        layoutInfo.apply {
            removeLocalVideo()
            removePlayer()
            setLocalImage(localImage)
        }
        _storyType.value = 2
    }

    private fun initPlayer(localVideo: LocalVideo) {
        // An existing player is reused. A new one plays the local file offline, with no full screen.
        val player = videoPlayer ?: VideoPlayer
            .newInstance(
                localVideo.uri,
                settings = VideoPlayer.Settings(
                    isFullScreenVisible = false
                ),
                version = VideoPlayer.OFFLINE
            ).also { videoPlayer = it }
        _storyCreateState.value = StoryCreateState.InitPlayerState(player, VIDEO_PLAYER_FRAGMENT)
    }

    /**
     * Tells the screen to remove the current player before dropping the reference, so the next
     * initPlayer builds a new one.
     */
    private fun removePlayer() {
        videoPlayer?.let {
            _storyCreateState.value = StoryCreateState.RemovePlayerState(it)
        }
        videoPlayer = null
    }

    /**
     * Clears both attachments and the player so a text post carries no leftover media.
     */
    fun showTextUi() {
        layoutInfo.apply {
            removeLocalImage()
            removeLocalVideo()
            removePlayer()
        }
        _storyType.value = 1
    }

    fun checkPermissions(grantResults: IntArray): Boolean = permissions.checkPermissions(grantResults)

    fun shouldShowWarn(permissions: Array<String>, activity: Activity): Boolean =
        this.permissions.shouldShowWarn(permissions, activity)

    fun and(first: Boolean, second: Boolean): Boolean = first && second

    /**
     * As a data class, its equals and hashCode use only storyDoc and the collections list. The
     * body properties play no part in them.
     */
    data class LayoutInfoState(
        val storyDoc: DocumentReference,
        private val _collections: MutableList<StoriesCollection> = mutableListOf()
    ) {

        /**
         * Holds the running upload. resolve sets it, and it is cleared when an upload finishes or
         * is stopped.
         */
        private var uploadTask: UploadTask? = null
        /**
         * Fixed for this state's life. It is used in the media file names, the short link and the
         * posted document.
         */
        val storyId: String = storyDoc.id
        /**
         * Built with mapNotNull, so a collection without a name in the current language has no
         * title. In that case indexes in this list no longer line up with the collections list.
         */
        private val _collectionsTitles: MutableList<String> = mutableListOf()
        /**
         * The LiveData wraps the same mutable list. addCollections edits the list in place and
         * then sets the value again to notify observers.
         */
        private val _collectionsState: MutableLiveData<List<String>> = MutableLiveData(_collectionsTitles)
        val localImage: MutableLiveData<LocalImage?> = MutableLiveData(null)
        val localVideo: MutableLiveData<LocalVideo?> = MutableLiveData(null)
        /**
         * -1 means no collection is selected. onItemClick sets this value.
         */
        private var selectedCollectionPosition: Int = -1

        fun getUploadTask(): UploadTask? = uploadTask

        fun setUploadTask(task: UploadTask) {
            uploadTask = task
        }

        /**
         * Cancels the task and forgets it. removeUploadTask only forgets it.
         */
        fun stopUploadTask() {
            uploadTask?.cancel()
            uploadTask = null
        }

        fun removeUploadTask() {
            uploadTask = null
        }

        fun setLocalImage(localImage: LocalImage) {
            this.localImage.value = localImage
        }

        fun removeLocalImage() {
            localImage.value = null
        }

        fun setLocalVideo(localVideo: LocalVideo) {
            this.localVideo.value = localVideo
        }

        fun removeLocalVideo() {
            localVideo.value = null
        }

        fun getCollections(): List<StoriesCollection> = _collections

        fun getCollectionsState(): LiveData<List<String>> = _collectionsState

        /**
         * Both lists are replaced, not appended. An Arabic default locale takes each collection's
         * ar name; any other locale takes its en name.
         */
        fun addCollections(collections: List<StoriesCollection>) {
            _collections.apply {
                clear()
                addAll(collections)
            }
            _collectionsTitles.apply {
                clear()
                addAll(
                    if (Locale.getDefault().language == "ar")
                        collections.mapNotNull { it.ar }
                    else collections.mapNotNull { it.en }
                )
            }
            // Assigning the same list instance still counts as a new value, so observers receive
            // the updated titles.
            _collectionsState.value = _collectionsTitles
        }

        fun setSelectedCollection(position: Int) {
            selectedCollectionPosition = position
        }

        /**
         * For an empty list the range is 0..-1, so any position, including -1, gives null.
         */
        fun getSelectedCollectionTitle(): String? =
            if (selectedCollectionPosition in 0.._collectionsTitles.size - 1)
                _collectionsTitles[selectedCollectionPosition] else null

        /**
         * Uses the same bounds check against the collections list. The post paths treat a null
         * result as a missing collection.
         */
        fun getSelectedCollection(): StoriesCollection? =
            if (selectedCollectionPosition in 0.._collections.size - 1)
                _collections[selectedCollectionPosition] else null
    }
}
