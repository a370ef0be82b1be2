/*
 * Loads a story from the launching intent, either from extras or by resolving a dynamic link and
 * fetching the story by id, and then drives everything the details screen shows about it. Screen
 * events go out through one LiveData of PartialState: currentState carries the event of the
 * moment, and loadedState carries the story list, comments and next-up stories from one event to
 * the next. After a story is loaded, a Firestore listener streams its first page of comments, and
 * further pages are fetched on scroll. Video stories share one VideoPlayer, which gains a media
 * source per story. Reactions and follows are shown optimistically and rolled back when the write
 * fails. Downloads report progress in a notification and sit behind a rewarded ad held by the
 * nested AdState.
 */
package com.solbeno.whatstory.ui.story.details

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.util.forEach
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.QuerySnapshot
import com.google.gson.GsonBuilder
import com.solbeno.whatstory.R
import com.solbeno.whatstory.adapters.JsonDateDeserializer
import com.solbeno.whatstory.controllers.DateFormatter
import com.solbeno.whatstory.data.cloud.models.Comment
import com.solbeno.whatstory.data.cloud.models.Conversation
import com.solbeno.whatstory.data.cloud.models.Follow
import com.solbeno.whatstory.data.cloud.models.ImageMessage
import com.solbeno.whatstory.data.cloud.models.ImageStory
import com.solbeno.whatstory.data.cloud.models.LoadState
import com.solbeno.whatstory.data.cloud.models.Message
import com.solbeno.whatstory.data.cloud.models.ModelState
import com.solbeno.whatstory.data.cloud.models.Owned
import com.solbeno.whatstory.data.cloud.models.React
import com.solbeno.whatstory.data.cloud.models.StoriesCollection
import com.solbeno.whatstory.data.cloud.models.Story
import com.solbeno.whatstory.data.cloud.models.TextMessage
import com.solbeno.whatstory.data.cloud.models.TextStory
import com.solbeno.whatstory.data.cloud.models.User
import com.solbeno.whatstory.data.cloud.models.VideoStory
import com.solbeno.whatstory.data.cloud.models.VoiceMessage
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.firebase.AuthManager
import com.solbeno.whatstory.firebase.DynamicLinksManager
import com.solbeno.whatstory.fragments.VideoPlayer
import com.solbeno.whatstory.internal.exceptions.DynamicLinkStoryNotFoundException
import com.solbeno.whatstory.internal.exceptions.IncompatibleStoryTypeException
import com.solbeno.whatstory.internal.exceptions.LoadedStateNotInitException
import com.solbeno.whatstory.internal.exceptions.RequestingSameUserException
import com.solbeno.whatstory.internal.exceptions.StoryCollectionNotLoadedException
import com.solbeno.whatstory.internal.exceptions.StoryContentNotFoundException
import com.solbeno.whatstory.internal.exceptions.StoryDetailsCommentsSyncException
import com.solbeno.whatstory.internal.exceptions.StoryDetailsNextCommentsLoadException
import com.solbeno.whatstory.internal.exceptions.StoryDetailsNextUpLoadException
import com.solbeno.whatstory.internal.exceptions.StoryNotFoundException
import com.solbeno.whatstory.internal.exceptions.StoryShortLinkNotFoundException
import com.solbeno.whatstory.internal.exceptions.UnauthorizedAccessException
import com.solbeno.whatstory.internal.exceptions.VideoPlayerNotFoundException
import com.solbeno.whatstory.internal.keyboard.KeyboardVisibilityEventListener
import com.solbeno.whatstory.storage.cloud.StorageManager
import com.solbeno.whatstory.storage.provider.content.FlamesCloudContentProvider
import com.solbeno.whatstory.ui.story.details.StoryDetailsState.PartialState
import com.solbeno.whatstory.ui.viewer.ImageViewerViewModelFactory
import es.dmoral.toasty.Toasty
import java.util.Date
import java.util.Random
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StoryDetailsViewModel(
        internal val repository: FlamesCloudRepository,
        private val storage: StorageManager,
        internal val contentProvider: FlamesCloudContentProvider,
        private val auth: AuthManager,
        private val dynamicLinks: DynamicLinksManager
) : ViewModel(), KeyboardVisibilityEventListener.Callback, StoryDetailsListener,
        VideoPlayer.VideoPlayerListener.ViewModelListener {

    //View Model Data Properties
    private var _isNewIntent = false
    /**
     * Built once in getStoryDetailsState. onStoryLoaded, handleStoryNotFound, initStory and the
     * download methods use it without an isInitialized check, so that call must come first. Most
     * handlers post a fresh PartialState that copies value?.loadedState forward, so only the
     * current event changes while the loaded story data is kept.
     */
    private lateinit var _storyDetailsState: MutableLiveData<StoryDetailsState.PartialState>
    /**
     * Created in the first getStoryDetailsState call. The attachBadgeToDownload getter reads it
     * with no guard, so reading that property earlier throws Kotlin's uninitialized lateinit
     * error.
     */
    private lateinit var adState: AdState

    //Video Player Related
    private var videoPlayer: VideoPlayer? = null

    //Data Properties
    private val commentsLoadState = LoadState()
    /**
     * Holds the comment snapshot listeners of the story now shown. resetStoryDetails and onCleared
     * remove and clear them, so a listener left over from an earlier story cannot keep writing
     * into loadedState.
     */
    private val listenerRegistrations = ArrayList<ListenerRegistration?>()

    //UI Properties
    private val currentUserState :MutableLiveData<ModelState<User>> by lazy { MutableLiveData<ModelState<User>>() }
    private val _showVideoPlayer = MutableLiveData(false)
    val showVideoPlayer :LiveData<Boolean> get() = _showVideoPlayer

    private val _showLoadingUi = MutableLiveData(false)
    val showLoadingUi :LiveData<Boolean> get() = _showLoadingUi

    private val _keyboardState = MutableLiveData(false)
    val keyboardState :LiveData<Boolean> get() = _keyboardState

    private val _story = MutableLiveData<Story>()
    override val story :LiveData<Story> get() = _story

    private val _showNextUpStoriesLoading = MutableLiveData(false)
    override val showNextUpStoriesLoading :LiveData<Boolean> get() = _showNextUpStoriesLoading

    private val _showDescriptionUi = MutableLiveData(false)
    override val showDescriptionUi :LiveData<Boolean> get() = _showDescriptionUi

    private val _commentError = MutableLiveData<Int?>(null)
    override val commentError :LiveData<Int?> get() = _commentError

    /**
     * Every edit to the draft clears a comment error that is showing. _commentError is declared
     * above this property because observeForever hands the current value to the observer at once,
     * while the object is still being built, and the observer reads _commentError.
     */
    override val commentContent = MutableLiveData("").apply {
        observeForever {
            if (_commentError.value != null) _commentError.value = null
        }
    }

    private val _commentPosting = MutableLiveData(false)
    override val commentPosting :LiveData<Boolean> get() = _commentPosting

    private val _followState = MutableLiveData<ModelState<Follow>>()
    override val followState :LiveData<ModelState<Follow>> get() = _followState

    /**
     * Forwards AdState's flag. It is true once a rewarded ad has loaded, or after three loads have
     * failed, and false while a load is running.
     */
    override val attachBadgeToDownload :LiveData<Boolean> get() = adState.attachBadgeToDownload


    /**
    *UI Functions
    */
    fun getStoryDetailsState(intent :Intent, context: Context) :LiveData<StoryDetailsState.PartialState> {
        // Only the first call builds the state. It shows the loading UI, posts StoryLoadingState,
        // starts loading an ad and then handles the intent on the main dispatcher. Later calls,
        // for example from a recreated activity, get the same LiveData back without loading again.
        if (!::_storyDetailsState.isInitialized) {
            displayLoadingUi()
            _storyDetailsState = MutableLiveData(StoryDetailsState.PartialState(StoryDetailsState.StoryLoadingState))
            adState = AdState(context)

            viewModelScope.launch(Dispatchers.Main) { handleIntent(intent) }
        }
        return _storyDetailsState
    }

    override fun isVideoStory() :Boolean {
        // The isInitialized check short-circuits first, so this is safe to call before any state
        // exists and then returns false.
        return (::_storyDetailsState.isInitialized
                && _storyDetailsState.value?.loadedState?.story?.isVideoStory() ?: false)
    }

    override fun isNewIntent() = _isNewIntent

    /**
     * Publishes the story, then asks it to load its owner, its collection and the current user's
     * reaction through the repository. Follow data is requested only when the story has an owner
     * id in _id.
     */
    private fun setCurrentStory(story: Story) {
        _story.value = story.apply {
            getOwnerState(repository)
            getCollectionState(repository)
            getCurUserReactState(repository)
            _id?.let { initFollowData(it) }
        }
    }

    private fun displayNextUpLoading(display :Boolean = true) {
        _showNextUpStoriesLoading.value = display
    }

    private fun displayDescriptionUi(display :Boolean = true) {
        _showDescriptionUi.value = display
    }

    private fun commentPosting(posting :Boolean = true) {
        _commentPosting.value = posting
    }

    /**
     * Mutates the held PartialState in place and never calls setValue, so observers are not
     * notified. Nothing changes when there is no loadedState.
     */
    fun resetToLoadedState() {
        if (::_storyDetailsState.isInitialized) {
            _storyDetailsState.value?.apply {
                loadedState?.let {
                    currentState = it
                }
            }
        }
    }

    fun handleIntent(intent :Intent) {
        // Listeners and paging of the previous story are dropped before the new intent is read, so
        // a late comment snapshot cannot land in the new story's state.
        resetStoryDetails()
        //checks if the story container was opened by a dynamic link or a normal intent
        if (intent.action == Intent.ACTION_VIEW || !auth.isLoggedIn()) {
            if (auth.isLoggedIn()) handleDynamicLink(intent) else handleStoryNotFound(true)
        } else {
            handleNormalIntent(intent)
        }
    }

    private fun handleDynamicLink(intent :Intent) {
        displayLoadingUi()
        dynamicLinks.getDynamicLink(intent) {
            task ->
            val result = if (task.isSuccessful) task.result else null
            if (task.isSuccessful) {
                val link :Uri? = result?.link
                // Android's getBooleanQueryParameter reads the values "false" and "0" as false and
                // any other value as true. So the check passes only when a v parameter is present
                // with some other value, and that value is then read as the story id.
                if (link?.getBooleanQueryParameter("v", false) == true) {
                    val storyId = link.getQueryParameter("v")
                    if (storyId != null) {
                        repository.getStory(storyId) { docSnapTask ->
                            val story :Story? =
                                    if (docSnapTask.isSuccessful) {
                                        val docSnap = docSnapTask.result
                                        if (docSnap != null && docSnap.exists()) {
                                            // The stored type picks the model: 0 video, 1 text, 2
                                            // image, and any other number the base Story. A
                                            // missing type is read as 0.
                                            when (docSnap.getLong("type")?.toInt() ?: 0) {
                                                0 -> VideoStory.deserializeDocument(docSnap)
                                                1 -> TextStory.deserializeDocument(docSnap)
                                                2 -> docSnap.toObject(ImageStory::class.java)?.apply { id = docSnap.id }
                                                else -> docSnap.toObject(Story::class.java)?.apply { id = docSnap.id }
                                            }
                                        } else null
                                    } else null
                            // A failed task, a missing document or a null parse all end in the
                            // dynamic-link variant of the not-found error.
                            if (story != null) onStoryLoaded(story)
                            else handleStoryNotFound(true)
                        }
                    } else handleStoryNotFound(true)
                } else handleStoryNotFound(true)
            } else handleStoryNotFound(true)
        }
    }

    private fun handleNormalIntent(intent :Intent) {
        val story =
                if (intent.getStringExtra("notif_type")?.get(0) == null) {
                    intent.getParcelableExtra<Parcelable>("story") as? Story
                }
                else {
                    // The date adapter is registered so the Date fields in the notification JSON
                    // can be parsed into Date objects.
                    val gson = GsonBuilder()
                            .registerTypeAdapter(
                                    Date::class.java,
                                    JsonDateDeserializer()
                            )
                            .create()

                    val storyJson = intent.getStringExtra("story")
                    // A story_type that is missing or not a number falls to the base Story class,
                    // as any value other than 0, 1 or 2 does.
                    val storyType = intent.getStringExtra("story_type")?.toIntOrNull()
                    val type = when (storyType) {
                        0 -> VideoStory::class.java
                        1 -> TextStory::class.java
                        2 -> ImageStory::class.java
                        else -> Story::class.java
                    }
                    gson.fromJson(storyJson, type).apply {
                        // The user is sent as its own JSON string and is attached to the parsed
                        // story here.
                        user = gson.fromJson(intent.getStringExtra("user"), User::class.java)
                    }
                }
        // A normal intent with no story gives the plain StoryNotFoundException, not the
        // dynamic-link one.
        if (story != null) onStoryLoaded(story)
        else handleStoryNotFound()
    }

    /**
     * Reuses the existing loadedState, pointing it at this story, or else creates one. The story
     * is pushed into it and published through setCurrentStory, and only then is currentState
     * picked by type. Last, the loading UI is hidden and comments and next-up stories start
     * loading.
     */
    internal fun onStoryLoaded(story :Story) {
        _storyDetailsState.apply {
            value = value?.apply {
                val st = loadedState?.setCurrentStory(story) ?: StoryDetailsState.StoryLoadedState(story)
                st.pushStory(story)
                this@StoryDetailsViewModel.setCurrentStory(story)
                loadedState = st
                currentState =
                        when (story.type) {
                            0 -> {
                                displayVideoPlayer()
                                story as VideoStory
                                when {
                                    // The first video story, when no player exists yet, creates
                                    // the player. The URL is chosen in the order mpd_url, then
                                    // wmk_url, then url, and the last two are opened with version
                                    // 1. If none is set, the thrown VideoPlayerNotFoundException
                                    // is caught and becomes the error state. The trailing true
                                    // marks the state that carries a newly created player.
                                    st.videoStories.size == 1 && !isPlayerInit() -> {
                                        try {
                                            videoPlayer = when {
                                                story.mpd_url != null -> {
                                                    VideoPlayer.newInstance(story.mpd_url, story)
                                                }
                                                story.wmk_url != null -> {
                                                    VideoPlayer.newInstance(story.wmk_url, story,
                                                            version = 1
                                                    )
                                                }
                                                story.url != null -> {
                                                    VideoPlayer.newInstance(story.url, story,
                                                            version = 1
                                                    )
                                                }
                                                else -> throw VideoPlayerNotFoundException()
                                            }
                                            StoryDetailsState.VideoStoryLoadedState(videoPlayer!!, story, true)
                                        }
                                        catch (e: Exception) {
                                            StoryDetailsState.StoryDetailsErrorState(e)
                                        }
                                    }
                                    // Any later video story is added to the existing player as
                                    // another media source, with the same URL order. If there is
                                    // no player, the error state is used instead.
                                    story.mpd_url != null -> {
                                        if (isPlayerInit()) {
                                            videoPlayer!!.addMediaSource(story.mpd_url)
                                            StoryDetailsState.VideoStoryLoadedState(videoPlayer!!, story)
                                        }
                                        else StoryDetailsState.StoryDetailsErrorState(VideoPlayerNotFoundException())
                                    }
                                    story.wmk_url != null -> {
                                        if (isPlayerInit()) {
                                            videoPlayer!!.addMediaSource(story.wmk_url, 1)
                                            StoryDetailsState.VideoStoryLoadedState(videoPlayer!!, story)
                                        }
                                        else StoryDetailsState.StoryDetailsErrorState(VideoPlayerNotFoundException())
                                    }
                                    else -> {
                                        if (isPlayerInit()) {
                                            videoPlayer!!.addMediaSource(story.url!!, 1)
                                            StoryDetailsState.VideoStoryLoadedState(videoPlayer!!, story)
                                        }
                                        else StoryDetailsState.StoryDetailsErrorState(VideoPlayerNotFoundException())
                                    }
                                }
                            }
                            // Text stories, image stories and stories of an unknown type all hide
                            // the video player before their state is built.
                            1 -> {
                                displayVideoPlayer(false)
                                StoryDetailsState.TextStoryLoadedState(story as TextStory)
                            }
                            2 -> {
                                displayVideoPlayer(false)
                                StoryDetailsState.ImageStoryLoadedState(story as ImageStory)
                            }
                            else -> {
                                displayVideoPlayer(false)
                                StoryDetailsState.StoryDetailsErrorState(IncompatibleStoryTypeException())
                            }
                        }
            }
        }
        displayLoadingUi(false)
        initStoryDetails(story)
    }

    /**
     * Rebuilds only currentState for the given story and keeps loadedState. Unlike onStoryLoaded,
     * it never creates a player, so a video story here needs one to exist already.
     */
    fun initStory(story :Story) {
        _storyDetailsState.apply {
            value = StoryDetailsState.PartialState(
                    when(story.type) {
                        0 -> {
                            displayVideoPlayer()
                            if (isPlayerInit())
                                StoryDetailsState.VideoStoryLoadedState(videoPlayer!!, story as VideoStory, true)
                            else StoryDetailsState.StoryDetailsErrorState(VideoPlayerNotFoundException())
                        }
                        1 -> {
                            displayVideoPlayer(false)
                            StoryDetailsState.TextStoryLoadedState(story as TextStory)
                        }
                        2 -> {
                            displayVideoPlayer(false)
                            StoryDetailsState.ImageStoryLoadedState(story as ImageStory)
                        }
                        else -> {
                            displayVideoPlayer(false)
                            StoryDetailsState.StoryDetailsErrorState(IncompatibleStoryTypeException())
                        }
                    },
                    value?.loadedState
            )
        }
    }

    private fun displayVideoPlayer(display: Boolean = true) {
        _showVideoPlayer.value = display
    }

    private fun displayLoadingUi(display :Boolean = true) {
        _showLoadingUi.value = display
    }

    /**
     * The held value is mutated and then assigned back, so observers see the error. If no value
     * has been posted yet, it stays null.
     */
    internal fun handleStoryNotFound(isDynamic :Boolean = false) {
        _storyDetailsState.apply {
            value =
                    value?.apply {
                        currentState =
                                StoryDetailsState.StoryDetailsErrorState(
                                        if (isDynamic) DynamicLinkStoryNotFoundException()
                                        else StoryNotFoundException()
                                )
                    }
        }
    }

    /**
     * Hides the player fragment only when a player exists. The commit is asynchronous.
     */
    fun hideVideoPlayer(fragmentManager: FragmentManager) {
        if (isPlayerInit())
            fragmentManager
                    .beginTransaction()
                    .hide(videoPlayer!!)
                    .commit()
    }

    fun onImgStoryViewerClicked(context: Context) {
        val imageStory = _story.value
        if (imageStory != null && imageStory is ImageStory) with (imageStory) {
            val id = this.id
            if (id != null) {
                // The stored name keeps ext as the upload wrote it; the saved copy and the type fall
                // back to "jpg" when ext is null. The 5 matches the size type used for image
                // stories in startStoryDownloading.
                val params = ImageViewerViewModelFactory.Params(
                        id,
                        "$id.$ext",
                        "${this.id}_${DateFormatter.ppNameSuffix}.${ext ?: "jpg"}",
                        ext ?: "jpg",
                        5,
                        title ?: context.getString(R.string.story_type_img_title),
                        false
                )
                // Opens the image viewer as a one-off event while the loaded story data is kept.
                _storyDetailsState.apply {
                    value = StoryDetailsState.PartialState(
                            StoryDetailsState.OpenImageViewerState(params),
                            value?.loadedState
                    )
                }
            }
        }
    }

    /**
     * Called with a player position. It acts only when the video at that position differs from the
     * current story: listeners and paging are reset, loadedState and _story move to it, and its
     * comments and next-up stories are loaded. The position must lie inside videoStories.
     */
    override fun changeVideoInfo(position: Int) {
        if (::_storyDetailsState.isInitialized) {
            _storyDetailsState.value?.apply {
                loadedState?.let { ld ->
                    ld.videoStories[position].let { story ->
                        if (story != ld.story) {
                            resetStoryDetails()
                            ld.setCurrentStory(story)
                            setCurrentStory(story)
                            initStoryDetails(story)
                        }
                    }
                }
            }
        }
    }

    /**
     * Order matters. Listeners are removed first so no snapshot arrives during the reset. Paging
     * goes back to its start, the loaded info is reset, and StoryDetailsResetState tells the
     * screen to clear what it shows.
     */
    private fun resetStoryDetails() {
        listenerRegistrations.forEach { lr -> lr?.remove() }
        listenerRegistrations.clear()
        commentsLoadState.reset()
        if (::_storyDetailsState.isInitialized) {
            _storyDetailsState.apply {
                value =
                        value?.apply {
                            loadedState?.resetInfo()
                            currentState = StoryDetailsState.StoryDetailsResetState
                        }
            }
        }
    }

    /**
     * Does nothing for a story without an id. Otherwise it posts StoryDetailsInitRecyclerState
     * with the loaded comment and next-up lists, or an error when no loaded state exists. It then
     * starts both loads.
     */
    private fun initStoryDetails(story :Story) {
        if (story.id != null) {
            _storyDetailsState.apply {
                value?.let {
                    // Copied into a new PartialState so the LiveData gets a new object instead of
                    // the one it already holds.
                    val st = StoryDetailsState.PartialState(it.currentState, it.loadedState)
                    st.currentState = st.loadedState?.let { ld ->
                        StoryDetailsState.StoryDetailsInitRecyclerState(
                                story,
                                ld.comments,
                                ld.nextUpStories
                        )
                    } ?: StoryDetailsState.StoryDetailsErrorState(LoadedStateNotInitException())
                    value = st
                }
            }

            // The listener asks for COMMENTS_PAGE_THRESHOLD comments. Every snapshot goes to
            // handleCommentsSnapshot, and the registration is kept so resetStoryDetails and
            // onCleared can remove it.
            val commentsListenRegistration = repository.getComments(
                    story.id!!,
                    queryThreshold = COMMENTS_PAGE_THRESHOLD,
                    queryCompleteHandler = ::handleCommentsSnapshot
            )
            listenerRegistrations.add(commentsListenRegistration)
            displayNextUpLoading()
            // A story without a collection uses a fixed collection id. The callback gets back the
            // id of the story it was asked for, as sid.
            repository.getNextUpStories(
                    story.id!!,
                    story.collection ?: "pyAwgiJMJGdZrlEPw0y2"
            ) { task, sid -> onNextUpStoriesLoaded(task, sid) }
        }
    }

    internal fun onNextUpStoriesLoaded(task: Task<QuerySnapshot>, sid :String) {
        _storyDetailsState.apply {
            value?.loadedState?.let { ld ->
                if (ld.story.id == sid) {
                    displayNextUpLoading(false)
                    // Only a successful, non-empty result replaces the list. A failure and an
                    // empty result both post StoryDetailsNextUpLoadException, and for an empty
                    // result its cause may be null.
                    if (task.isSuccessful && task.result?.isEmpty == false) {
                        ld.resetNextUpStories()
                        // The same type mapping as for a single story is used. mapNotNull drops
                        // documents that toObject turns into null.
                        task.result?.documents?.mapNotNull { dS ->
                            when (dS.getLong("type")?.toInt() ?: 0) {
                                0 -> VideoStory.deserializeDocument(dS)
                                1 -> TextStory.deserializeDocument(dS)
                                2 -> dS.toObject(ImageStory::class.java)?.apply { id = dS.id }
                                else -> dS.toObject(Story::class.java)?.apply { id = dS.id }
                            }
                        }
                               ?.let {
                            ld.addNextUpStories(it)
                            value =
                                    StoryDetailsState.PartialState(
                                            StoryDetailsState.StoryDetailsNextUpStoriesLoadedState, value?.loadedState
                                    )
                        }
                    }
                    else {
                        value =
                                StoryDetailsState.PartialState(
                                        StoryDetailsState.StoryDetailsErrorState(
                                                StoryDetailsNextUpLoadException(task.exception)
                                        ),
                                        value?.loadedState
                                )
                    }
                }
            }
        }
    }

    /**
     * Folds one snapshot of the comment listener into loadedState. Changes are first gathered into
     * added, modified-by-index and removed-by-index lists. They are then applied in the order
     * modifications, removals, additions, and each step posts its own state so the list can update
     * single rows. An exception posts a sync error, and a null or empty snapshot changes nothing.
     */
    internal fun handleCommentsSnapshot(snapshot: QuerySnapshot?, exception: FirebaseFirestoreException?) {
        _storyDetailsState.apply {
            value?.loadedState?.let { ld ->
                if (exception == null) {
                    if (snapshot != null && !snapshot.isEmpty) {
                        val comments = ld.comments
                        val addedComments = ArrayList<Comment>()
                        val modification = SparseArray<Comment>()
                        val removal = ArrayList<Int>()
                        // commentClass is fixed to Comment::class, so added and modified documents
                        // both go through Comment.deserializeDocument.
                        val commentClass :KClass<*> = Comment::class

                        snapshot.documentChanges.forEach { docChanges ->
                            val document = docChanges.document
                            when (docChanges.type) {
                                DocumentChange.Type.ADDED -> {
                                    addedComments.add(
                                            when (commentClass) {
                                                Story::class ->
                                                    when (document.getLong("type")?.toInt() ?: 0) {
                                                        0 -> VideoStory.deserializeDocument(document) as Comment
                                                        1 -> TextStory.deserializeDocument(document) as Comment
                                                        2 -> document.toObject(ImageStory::class.java)!!
                                                                .apply { id = document.id } as Comment
                                                        else -> document.toObject(Comment::class.java)!!
                                                                .apply { id = document.id }
                                                    }
                                                Message::class ->
                                                    document.toObject(
                                                            when (document.getLong("type")?.toInt() ?: 0) {
                                                                0 -> TextMessage::class.java
                                                                1 -> VoiceMessage::class.java
                                                                2 -> ImageMessage::class.java
                                                                else -> Comment::class.java
                                                            }
                                                    )!!.apply { id = document.id } as Comment
                                                Comment::class -> Comment.deserializeDocument(document) as Comment
                                                Conversation::class -> Conversation.deserializeDocument(document) as Comment
                                                else -> document.toObject(Comment::class.java)!!.apply { id = document.id }
                                            }
                                    )
                                }
                                DocumentChange.Type.MODIFIED -> {
                                    val comment = when (commentClass) {
                                        Story::class ->
                                            when (document.getLong("type")?.toInt() ?: 0) {
                                                0 -> VideoStory.deserializeDocument(document) as Comment
                                                1 -> TextStory.deserializeDocument(document) as Comment
                                                else -> document.toObject(Comment::class.java)!!
                                                        .apply { id = document.id }
                                            }
                                        Message::class ->
                                            document.toObject(
                                                    when (document.getLong("type")?.toInt() ?: 0) {
                                                        0 -> TextMessage::class.java
                                                        1 -> VoiceMessage::class.java
                                                        2 -> ImageMessage::class.java
                                                        else -> Comment::class.java
                                                    }
                                            )!!.apply { id = document.id } as Comment
                                        Comment::class -> Comment.deserializeDocument(document) as Comment
                                        Conversation::class -> Conversation.deserializeDocument(document) as Comment
                                        else -> document.toObject(Comment::class.java)!!.apply { id = document.id }
                                    }
                                    // A modified comment is found by document id in the held list.
                                    // A comment not held there is ignored.
                                    val index = comments.indexOfFirst { c -> c.id == document.id }
                                    if (index != -1) modification.put(index, comment)
                                }
                                DocumentChange.Type.REMOVED -> {
                                    // Removals are also matched by id, and only indices of held
                                    // comments are recorded.
                                    val index = comments.indexOfFirst { c -> c.id == document.id }
                                    if (index != -1) removal.add(index)
                                }
                                else -> {
                                    Log.e("Document Change", "Unknown Type")
                                }
                            }
                        }

                        // removal indices are applied from the highest down so earlier ones stay valid
                        removal.sortDescending()

                        // A change is applied only if its index is still inside the list. One
                        // StoryDetailsCommentChangedState is posted per changed row.
                        if (modification.size() != 0) {
                            modification.forEach { key, comment ->
                                if (key != -1 && key < ld.comments.size) {
                                    ld.changeComment(key, comment)
                                    value =
                                            StoryDetailsState.PartialState(
                                                    StoryDetailsState.StoryDetailsCommentChangedState(key),
                                                    value?.loadedState
                                            )
                                }
                            }
                        }

                        // Removals are applied only while just the first page is loaded
                        // (currentPage 1). They run from the highest index down, so for indices 1
                        // and 4 the comment at 4 goes first and index 1 still points at the right
                        // comment.
                        if (removal.isNotEmpty() && commentsLoadState.currentPage == 1) {
                            removal.forEach { index ->
                                ld.removeComment(index)
                                value =
                                        StoryDetailsState.PartialState(
                                                StoryDetailsState.StoryDetailsCommentRemovedState(index),
                                                value?.loadedState
                                        )
                            }
                        }

                        if (addedComments.isNotEmpty()) {

                            // Several additions in one snapshot post the bulk
                            // StoryDetailsCommentsAddedState. A single addition posts
                            // StoryDetailsCommentAddedState, so the UI can tell them apart.
                            if (addedComments.size > 1) {
                                ld.addComments(addedComments)
                                value =
                                        StoryDetailsState.PartialState(
                                                StoryDetailsState.StoryDetailsCommentsAddedState, value?.loadedState
                                        )
                            }
                            else {
                                ld.addComment(addedComments[0])
                                value =
                                        StoryDetailsState.PartialState(
                                                StoryDetailsState.StoryDetailsCommentAddedState, value?.loadedState
                                        )
                            }
                        }

                        // The first non-empty snapshot moves paging from page 0 to page 1. While
                        // still on page 1, each snapshot moves the paging cursor to its own last
                        // document. Once more pages are loaded, the cursor is left to
                        // onNextCommentsLoaded.
                        if (commentsLoadState.currentPage == 0) {
                            commentsLoadState.currentPage += 1
                        }
                        if (commentsLoadState.currentPage == 1) {
                            ld.setLastCommentDoc(snapshot.documents.last())
                        }
                    }
                } else {
                    value =
                            StoryDetailsState.PartialState(
                                    StoryDetailsState.StoryDetailsErrorState(StoryDetailsCommentsSyncException(exception)),
                                    value?.loadedState
                            )
                }
            }
        }
    }

    /**
     * Asks for the next page when the last comment row is visible. Rows before the comments are 2
     * plus the number of next-up stories. For example, with 3 next-up stories (offset 5) and 5
     * comments, a last visible position of 9 gives 9 - 5 = 4, the last comment index, and 10 items
     * give 10 - 5 = 5, which meets the threshold of 5. A cursor must exist, paging must still be
     * allowed and no request may be running.
     */
    fun checkForNextComments(lastVisibleItemPosition: Int, totalItemCount: Int) {
        _storyDetailsState.value?.let { value ->
            value.loadedState?.let {
                val nextUpStories = 2 + it.nextUpStories.size
                if ((lastVisibleItemPosition - nextUpStories) == (it.comments.size - 1)
                        && it.getLastCommentDoc() != null && commentsLoadState.loadAbility
                        && (!commentsLoadState.loading) && (totalItemCount - nextUpStories) >= COMMENTS_PAGE_THRESHOLD) {
                    // Setting the flag before the request stops repeated scroll events from
                    // sending duplicate page queries. onNextCommentsLoaded clears it.
                    commentsLoadState.loading = true
                    _storyDetailsState.apply {
                        this.value =
                                StoryDetailsState.PartialState(
                                        StoryDetailsState.StoryDetailsNextCommentsLoadingState, this.value?.loadedState
                                )
                    }
                    it.story.id?.also { sid ->
                        it.getLastCommentDoc()?.also { lCD ->
                            repository.getNextComments(
                                    sid,
                                    COMMENTS_PAGE_THRESHOLD,
                                    lCD,
                                    ::onNextCommentsLoaded
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Appends a fetched page after the held comments. On success it advances currentPage and moves
     * the cursor to the page's last document. The loading flag is cleared whatever the outcome, so
     * a later scroll can try again.
     */
    internal fun onNextCommentsLoaded(task :Task<QuerySnapshot>) {
        _storyDetailsState.apply {
            value?.loadedState?.let {
                value =
                        if (task.isSuccessful) {
                            if (task.result?.isEmpty == false) {
                                it.addCommentsToEnd(
                                        task.result?.documents?.mapNotNull { itt ->
                                            Comment.deserializeDocument(itt)
                                        }!!
                                )
                                commentsLoadState.currentPage += 1
                                it.setLastCommentDoc(task.result?.documents!!.last())
                                StoryDetailsState.PartialState(
                                        StoryDetailsState.StoryDetailsNextCommentsLoadedState, this.value?.loadedState
                                )
                            } else {
                                // An empty page sets loadAbility to false, and from then on
                                // checkForNextComments sends no more requests while it stays
                                // false.
                                commentsLoadState.loadAbility = false
                                StoryDetailsState.PartialState(
                                        StoryDetailsState.StoryDetailsNextCommentsEmptyState, this.value?.loadedState
                                )
                            }
                        } else {
                            // A failed page leaves loadAbility as it was, so scrolling back to the
                            // end retries the same cursor.
                            StoryDetailsState.PartialState(
                                    StoryDetailsState.StoryDetailsErrorState(
                                            StoryDetailsNextCommentsLoadException(task.exception)
                                    ), this.value?.loadedState
                            )
                        }
                commentsLoadState.loading = false
            }
        }
    }


    /**
     * Video Player Related Functions
     */
    private fun isPlayerInit() = videoPlayer != null

    /**
     * Used by the player to map a playlist position to its story. It returns null before any state
     * exists, and the position must lie inside videoStories.
     */
    override fun story(position :Int) :Story? {
        return if (::_storyDetailsState.isInitialized)
                _storyDetailsState.value?.loadedState?.videoStories?.get(position)
        else null
    }

    override fun setNewIntent(value :Boolean) {
        _isNewIntent = value
    }

    /**
     * Only video stories (type 0) are recorded in view history, along with the given watch
     * duration.
     */
    override fun addToHistory(story: Story?, duration :Long) {
        story?.let {
            if (it.type == 0) {
                repository.addStoryToViewHistory(it.id, it._id, duration)
            }
        }
    }


    /**
     * Interface Highlights
     */
    internal fun startDownloadingStory() {
        // Runs after a reward is earned. It asks the screen to download the current story, or
        // posts LoadedStateNotInitException when no story is set.
        _storyDetailsState.apply {
            value =
                    PartialState(
                            _story.value?.let { story ->
                                StoryDetailsState.StoryDetailsDownloadStoryState(story)
                            } ?: StoryDetailsState.StoryDetailsErrorState(LoadedStateNotInitException()),
                            value?.loadedState
                    )
        }
    }

    /**
     * Does nothing before a story is loaded. It builds a file name, refuses to start while another
     * download of this loaded state runs, and then downloads into a temp file. A notification
     * reports progress, and the finished file is passed to DownloadCompleteHandler.
     */
    fun startStoryDownloading(story :Story, context :Context) {
        _storyDetailsState.value?.loadedState?.also { loadedState ->
            val appContext = context.applicationContext

            val ext :String?
            val sizeType :Int
            // Image stories use size type 5. Every other type is treated as a video, with size
            // type 8 when a watermarked URL exists and 2 otherwise.
            when (story.type) {
                2 -> {
                    story as ImageStory
                    ext = story.ext
                    sizeType = 5
                }
                else -> {
                    story as VideoStory
                    ext = story.ext
                    sizeType =
                            if (story.wmk_url != null) 8
                            else 2
                }
            }

            // Ids of up to 10 characters become "story_" plus the id. Longer ids get their first
            // (5 * length / 10) characters replaced by "story_": a 20-character id has f = 2.0, so
            // its first 10 characters are replaced, leaving "story_" and its last 10. The name
            // suffix and the extension are then appended.
            val storyName = story.id?.let { id ->
                ((id.length.toFloat() / 10).let { f ->
                    if (f <= 1) "story_${story.id}"
                    else {
                        story.id
                                ?.replaceRange(0 until (5 * f).toInt(), "story_")
                                .toString()
                    }
                }).run { this?.let { "$this${DateFormatter.nameSuffix}.$ext" } }
            }

            // A download already running gives an info toast. A missing extension or id gives the
            // general error toast, and no download starts in either case.
            if (ext == null || storyName == null || loadedState.getInDownload()) {
                if (loadedState.getInDownload()) Toasty.info(
                        appContext,
                        appContext.getString(R.string.download_process_in_progress),
                        Toast.LENGTH_LONG,
                        true
                ).show()
                else Toasty.error(
                        appContext,
                        appContext.getString(R.string.gen_error_msg_content),
                        Toast.LENGTH_LONG,
                        true
                ).show()
            } else {
                // Marked before the transfer starts. DownloadCompleteHandler clears it only from the
                // completion callback.
                loadedState.setInDownload()
                Toasty.info(
                        appContext,
                        appContext.getString(R.string.download_process_started),
                        Toast.LENGTH_LONG,
                        true
                ).show()

                val notificationBuilder =
                        NotificationCompat.Builder(
                                appContext,
                                appContext.getString(R.string.DOWNLOAD_CHANNEL_ID)
                        ).apply {
                            setContentTitle(appContext.getString(R.string.download_story_process_title))
                            setContentText(appContext.getString(R.string.download_process_main_content))
                            setSmallIcon(R.drawable.ic_file_download_white_34dp)
                            setPriority(NotificationCompat.PRIORITY_HIGH)
                        }

                // One id from 0 to 99 is used for the whole download, so each progress and
                // completion update replaces the same notification.
                val notificationID = Random().nextInt(100)
                var curProgress = 0
                val notificationManager = NotificationManagerCompat.from(appContext)

                // The bar is indeterminate until the first progress update re-posts the
                // notification.
                notificationBuilder.setProgress(0, 0, true)
                notificationManager.notify(notificationID, notificationBuilder.build())

                storage.downloadFileToTemp(
                        null,
                        story.id!!,
                        ext,
                        sizeType,
                        {
                            // Percent of bytes done. The notification is re-posted only when it
                            // has grown by at least 100 since the last update, so starting from 0
                            // only 100 is shown, which keeps notify calls rare.
                            val progress = (it.bytesTransferred * 100 / it.totalByteCount).toInt()
                            if (progress >= (curProgress + 100)) {
                                notificationBuilder.setProgress(100, progress, false)
                                notificationManager.notify(notificationID, notificationBuilder.build())
                                curProgress = progress
                            }
                        },
                        { task, file ->
                            notificationBuilder.setProgress(0, 0, false)
                            notificationBuilder.setContentTitle(appContext.getString(R.string.download_complete_title))
                            notificationBuilder.setContentText(appContext.getString(R.string.download_complete_content))
                            notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX)
                            notificationBuilder.setSmallIcon(R.drawable.ic_file_download_done_white_34dp)
                            notificationBuilder.setAutoCancel(true)
                            notificationManager.notify(notificationID, notificationBuilder.build())

                            // The success state is posted, with this view model passed in, before
                            // DownloadCompleteHandler is built and invoked with the task and the
                            // temp file.
                            _storyDetailsState.apply {
                                value =
                                        PartialState(
                                                StoryDetailsState.DownloadingSuccessfullyState(
                                                        story,
                                                        file,
                                                        storyName,
                                                        this@StoryDetailsViewModel
                                                ),
                                                loadedState
                                        )
                            }
                            DownloadCompleteHandler(notificationBuilder, appContext, 0, notificationManager, notificationID,
                                    story, this@StoryDetailsViewModel, storyName, loadedState)(task, file)
                        }
                )
            }
        }
    }

    /**
     * A text story has nothing to download, so its content is offered for copying, or an error is
     * posted when the content is null. Any other story first shows the rewarded ad.
     */
    override fun onDownloadStoryClicked(story: Story) {
        _storyDetailsState.apply {
            value =
                    PartialState(
                            if (story.isTextStory()) {
                                story as TextStory
                                story.content?.let {
                                    StoryDetailsState.StoryDetailsCopyStoryState(it)
                                } ?: StoryDetailsState.StoryDetailsErrorState(StoryContentNotFoundException())
                            }
                            else (StoryDetailsState.StoryDetailsShowRewardAdState),
                            value?.loadedState
                    )
        }
    }

    override fun onNextUpStoryClicked(story: Story) {
        _storyDetailsState.apply {
            value = PartialState(StoryDetailsState.StoryDetailsOpenStoryState(story), value?.loadedState)
        }
    }

    /**
     * Opens the profile of the owner id held in owned._id.
     */
    override fun onOwnedUserClicked(owned: Owned) {
        _storyDetailsState.apply {
            value = PartialState(
                    StoryDetailsState.StoryDetailsOpenUserProfileState(owned._id),
                    value?.loadedState
            )
        }
    }

    /**
     * A loaded collection opens at once. An updating state opens its new value only when that
     * value has loaded. Every other case posts StoryCollectionNotLoadedException.
     */
    override fun onCollectionClicked(state: ModelState<StoriesCollection>) {
        _storyDetailsState.apply {
            value = PartialState(
                when (state) {
                        is ModelState.ModelLoadedState<*> -> {
                            StoryDetailsState.StoryDetailsOpenCollectionState(state.item as StoriesCollection)
                        }
                        is ModelState.ModelUpdatingState<*> -> {
                            if (state.newState.hasLoaded) {
                                StoryDetailsState.StoryDetailsOpenCollectionState(
                                        (state.newState as ModelState.ModelLoadedState<*>).item as StoriesCollection
                                )
                            } else {
                                StoryDetailsState.StoryDetailsErrorState(
                                        StoryCollectionNotLoadedException()
                                )
                            }
                        }
                        else -> {
                            StoryDetailsState.StoryDetailsErrorState(
                                    StoryCollectionNotLoadedException()
                            )
                        }
                    },
                    value?.loadedState
            )
        }
    }

    override fun getOwnerState(owned: Owned) {
        owned.getOwnerState(repository)
    }

    /**
     * A story without a short link posts StoryShortLinkNotFoundException instead of a share event.
     */
    override fun onShareStoryClicked(story :Story) {
        _storyDetailsState.apply {
            value = PartialState(
                    story.getShortLink()?.let {
                        StoryDetailsState.StoryDetailsShareStoryState(it)
                    } ?: StoryDetailsState.StoryDetailsErrorState(StoryShortLinkNotFoundException()),
                    value?.loadedState
            )
        }
    }

    /**
     * A user without an id or image date gets the bundled default picture. Otherwise the stored
     * image is loaded with size type 0.
     */
    override fun loadUserImage(view :ImageView, user :User) {
        when {
            user.id == null || user.img_date == null ->
                view.setImageResource(R.drawable.def_profile_pic)
            else -> storage.loadImage(view, user.id, 0)
        }
    }

    /**
     * Loads only when no value exists yet. Setting the loading state first means calls made while
     * the request is pending return the same LiveData without sending another request. A missing
     * document or null parse becomes the empty state, and a failed task becomes the error state.
     */
    override fun getCurrentUser(): LiveData<ModelState<User>> {
        with(currentUserState) {
            if (value == null) {
                value = ModelState.ModelLoadingState()
                repository.getCurrentUserData { task ->
                    value =
                            if (task.isSuccessful) {
                                task.result?.let { doc ->
                                    User.deserializeDocument(doc)
                                }?.let { ModelState.ModelLoadedState(it) } ?: ModelState.ModelEmptyState<User>()
                            }
                            else ModelState.ModelErrorState<User>(task.exception)
                }
            }
            return this
        }
    }

    override fun onReportStoryClicked(story: Story) {
        // The player position is sent only for video stories, and it requires a player to exist.
        // Other story types send -1.
        val curPosition = if (story.isVideoStory()) videoPlayer!!.getCurPosition() else -1L
        _storyDetailsState.apply {
            value =
                    PartialState(
                            StoryDetailsState.StoryDetailsReportStoryState(
                                    story,
                                    curPosition
                            ), this.value?.loadedState
                    )
        }
    }

    override fun displayDescriptionUi(view: View) {
        // Flips the current flag, and a null flag counts as hidden, so the first call shows the
        // description.
        val displayDescription = _showDescriptionUi.value?.let { !it } ?: true

        // The view's parent must be a ConstraintLayout. Showing uses the default transition and
        // hiding uses Fade.
        if (displayDescription) TransitionManager.beginDelayedTransition(
                        view.parent as ConstraintLayout
                )
                else TransitionManager.beginDelayedTransition(
                        view.parent as ConstraintLayout,
                        Fade()
                )
        displayDescriptionUi(displayDescription)
    }

    /**
     * Completes an optimistic reaction. On success the pending new state is kept. On failure the
     * previous state is restored and the counts are undone with the inverse deltas the caller
     * passes in.
     */
    internal fun onReactResult(
            story :Story,
            type :Int,
            task :Task<Void>,
            count :Int,
            oldType :Int? = null,
            oldCount :Int? = null
    ) {
        // The cast relies on onReactClicked having set an updating state before it started the
        // request.
        val curReactState = (story.reactState.value as ModelState.ModelUpdatingState<React>)

        if (task.isSuccessful) story.updateReactState(curReactState.newState)
        else {
            story.updateReactState(curReactState.previousState)
            // For example, switching from type 1 to type 3 first adds 1 to type 3 and removes 1
            // from type 1. A failure then applies -1 to type 3 and +1 to type 1.
            story.changeReactStatics(type, count)
            if (oldType != null && oldCount != null)
                story.changeReactStatics(oldType, oldCount)
        }
    }

    /**
     * Offline taps only show a network error dialog. Online, the reaction state and counts change
     * at once, and the repository call then commits them or rolls them back in onReactResult.
     */
    override fun onReactClicked(story: Story, type: Int) {
        if (storage.isOnline()) {
            val curState = story.reactState.value
            val date = Date()
            val react = React(type, date)

            // Loading and updating states match no branch, so a tap made while a reaction request
            // is pending does nothing.
            when {
                // With no reaction yet, or after a failed load, this adds one. The count goes up
                // by 1, and a failure takes it back down by 1.
                curState is ModelState.ModelEmptyState<*> || curState is ModelState.ModelErrorState<*> -> {
                    val newState = ModelState.ModelLoadedState(react)
                    story.updateReactState(ModelState.ModelUpdatingState(newState, curState))
                    story.changeReactStatics(type, 1)
                    repository.reactOnStory(
                            story.id,
                            story._id,
                            type,
                            { t -> onReactResult(story, type, t, -1) }
                    )
                }
                curState is ModelState.ModelLoadedState<*> -> {
                    val oldReact = curState.item as React

                    // A loaded reaction without a type is left as it is.
                    if (oldReact.type == null) return

                    when (oldReact.type) {
                        // Tapping the reaction already chosen removes it. The count drops by 1,
                        // and a failure puts the 1 back.
                        type -> {
                            val newState = ModelState.ModelEmptyState<React>()
                            story.updateReactState(ModelState.ModelUpdatingState(newState, curState))
                            story.changeReactStatics(type, -1)
                            repository.clearReactionFromStory(
                                    story.id,
                                    story._id,
                                    type,
                                    { t -> onReactResult(story, type, t, 1) }
                            )
                        }
                        else -> {
                            // Tapping a different reaction moves the count from the old type to
                            // the new type in one change request.
                            val newState = ModelState.ModelLoadedState(react)
                            story.updateReactState(ModelState.ModelUpdatingState(newState, curState))
                            story.changeReactStatics(type, 1)
                            story.changeReactStatics(oldReact.type!!, -1)
                            repository.changeReactionOnStory(
                                    story.id,
                                    story._id,
                                    type,
                                    oldReact.type,
                                    { t -> onReactResult(story, type, t, -1, oldReact.type, 1) }
                            )
                        }
                    }
                }
            }
        } else {
            // The dialog uses NETWORK_ERROR_OCCURRED as its tag, so the screen can tell this
            // dialog apart from others.
            _storyDetailsState.apply {
                value = PartialState(
                        StoryDetailsState.ShowMessageDialogState(
                                R.string.gen_network_error_title,
                                R.string.gen_network_error_content,
                                NETWORK_ERROR_OCCURRED
                        ),
                        value?.loadedState
                )
            }
        }
    }

    override fun postComment(context :Context) {
        // Line breaks are removed and the text is trimmed. A blank result or a missing story sends
        // nothing, and the posting flag is not set.
        commentContent.value
                ?.replace("\n", "")
                ?.trim()
                ?.takeIf { it.isNotBlank() }
                ?.also { text ->
                    story.value?.also { story ->
                        commentPosting()
                        repository.postComment(
                                story.id,
                                story._id,
                                text
                        ) { task ->
                            if (task.isSuccessful) {
                                // Clearing the draft also clears any comment error, through the
                                // observer on commentContent, before the editor is dismissed.
                                commentContent.value = ""
                                _storyDetailsState.apply {
                                    value =
                                            PartialState(
                                                    StoryDetailsState.DismissPopupCommentEditor,
                                                    loadedState = value?.loadedState
                                            )
                                }
                            }
                            else {
                                _commentError.value = R.string.gen_error_msg_content
                            }
                            // The posting flag is cleared after both success and failure, so the
                            // send control becomes usable again.
                            commentPosting(false)
                        }
                    }
                }
    }

    override fun onKeyboardVisibilityChanged(isOpen: Boolean) {
        _keyboardState.value = isOpen
    }

    fun loadImage(img :ImageView, id :String?, ext :String?) {
        if (id != null && ext != null)
            // Loads the image named id.ext with size type 4, and only when both parts are present.
            storage.loadImage(img, "$id.$ext", 4)
    }

    override fun loadImage(imageView :ImageView, name :String, type :Int, placeholder :Int) {
        storage.loadImage(imageView, name, type, placeholder)
    }

    override fun clearImageLoad(imageView :ImageView) {
        storage.clearImageLoad(imageView)
    }

    /**
     * Loaded and updating states are always taken. Loading, empty and error states are taken only
     * when the current value is not a loaded follow. So a late error or empty reply cannot hide a
     * follow that is already shown. For example, with Loaded held, Error is ignored, while
     * Updating followed by Empty is accepted.
     */
    private fun updateFollowState(state :ModelState<Follow>) {
        with (_followState) {
            if (state is ModelState.ModelLoadedState<*> || state is ModelState.ModelUpdatingState<*>
                    || value !is ModelState.ModelLoadedState<*>) {
                value = state
            }
        }
    }

    /**
     * The loading state is set directly, which bypasses the guard in updateFollowState. Asking
     * about the current user yields RequestingSameUserException and no query. An
     * UnauthorizedAccessException thrown by the repository is posted as a data-querying error.
     */
    private fun initFollowData(uid: String) {
        _followState.value = ModelState.ModelLoadingState()
        try {
            if (uid != auth.uid)
                repository.getFollowData(uid, ::onFollowDataLoaded)
            else
                updateFollowState(ModelState.ModelErrorState(RequestingSameUserException()))
        }
        catch (e :UnauthorizedAccessException) {
            _storyDetailsState.apply {
                value =
                        PartialState(
                        StoryDetailsState.DataQueryingErrorState(e), value?.loadedState
                )
            }
        }
    }

    /**
     * Only the first returned document is used as the follow record. An empty result means the
     * user is not followed.
     */
    internal fun onFollowDataLoaded(task :Task<QuerySnapshot>) {
        val state =
                if (task.isSuccessful) {
                    if (!task.result!!.isEmpty) {
                        val updates = task.result!!.documents[0]
                        ModelState.ModelLoadedState(
                                updates.toObject(Follow::class.java)?.apply {
                                    id = updates.id
                                }!!
                        )
                    } else ModelState.ModelEmptyState()
                }
                else ModelState.ModelErrorState(task.exception)
        updateFollowState(state)
    }

    /**
     * Because && binds tighter than ||, loaded and empty states always count. An updating state
     * counts only when the story's owner is known and is not the current user.
     */
    override fun loadedOrEmpty(state :ModelState<Follow>, story :Story?) :Boolean {
        return (state is ModelState.ModelLoadedState<*> || state is ModelState.ModelEmptyState<*>
                || state is ModelState.ModelUpdatingState<*> &&
                story?._id.let { it != null && it != auth.uid })
    }

    override fun updating(state :ModelState<Follow>, story :Story?) :Boolean {
        return (state is ModelState.ModelUpdatingState<*> && story?._id.let { it != null && it != auth.uid })
    }

    /**
     * Acts only for a story owned by someone other than the current user. A loaded follow is
     * removed and an empty one is created, while loading, updating and error states are ignored.
     */
    override fun followUser(story :Story?) {
        val value = _followState.value
        story?._id?.let { uid ->
            if (uid != auth.uid) {
                if (value is ModelState.ModelLoadedState<*>)
                    unFollowCurrentUser(value, uid)
                else if (value is ModelState.ModelEmptyState<*>)
                    followCurrentUser(value, uid)
            }
        }
    }

    /**
     * Shows the follow at once as updating. The follow data is fetched again before writing: if a
     * follow record already exists it is taken over without a second write, and otherwise
     * followUser creates one.
     */
    private fun followCurrentUser(state :ModelState<Follow>, uid :String) {
        val follow = Follow(auth.uid, uid, Date())
        updateFollowState(ModelState.ModelUpdatingState(ModelState.ModelLoadedState(follow), state))

        if (uid != auth.uid)
            repository.getFollowData(
                    uid
            ) { followDocs ->
                if (followDocs.isSuccessful) {
                    if (!followDocs.result!!.isEmpty) {
                        val followID = followDocs.result!!.documents[0]
                        updateFollowState(
                                ModelState.ModelLoadedState(
                                        followID.toObject(Follow::class.java)?.apply {
                                            id = followID.id
                                        }!!
                                )
                        )
                    } else {
                        try {
                            repository.followUser(
                                    uid,
                                    follow,
                                    ::onFollowResult
                            )
                        } catch (e: UnauthorizedAccessException) {
                            _storyDetailsState.apply {
                                value =
                                        PartialState(
                                                StoryDetailsState.DataQueryingErrorState(e), value?.loadedState
                                        )
                            }
                        }
                    }
                } else {
                    // When the check query fails, the state before the tap is restored.
                    updateFollowState((_followState.value as ModelState.ModelUpdatingState<Follow>).previousState)
                }
            }
    }

    /**
     * Shows the unfollow at once as updating. The stored follow record is then fetched, because
     * unfollowUser needs the record with its document id.
     */
    private fun unFollowCurrentUser(state :ModelState<Follow>, uid :String) {
        updateFollowState(ModelState.ModelUpdatingState(ModelState.ModelEmptyState(), state))

        if (uid != auth.uid)
            repository.getFollowData(
                    uid
            ) { followDocs ->
                if (followDocs.isSuccessful) {
                    if (!followDocs.result!!.isEmpty) {
                        try {
                            val followID = followDocs.result!!.documents[0]
                            val follow = followID.toObject(Follow::class.java)?.apply {
                                id = followID.id
                            }!!

                            repository.unfollowUser(
                                    uid,
                                    follow,
                                    ::onFollowResult
                            )
                        } catch (e: UnauthorizedAccessException) {
                            _storyDetailsState.apply {
                                value = PartialState(
                                        StoryDetailsState.DataQueryingErrorState(e),
                                        value?.loadedState
                                )
                            }
                        }
                    } else {
                        // No stored follow means the user is already not followed, so the empty
                        // state is set without a write.
                        updateFollowState(ModelState.ModelEmptyState())
                    }
                } else {
                    updateFollowState((_followState.value as ModelState.ModelUpdatingState<Follow>).previousState)
                }
            }
    }

    /**
     * Commits or reverts the pending follow change. The cast relies on followCurrentUser or
     * unFollowCurrentUser having set an updating state first.
     */
    internal fun onFollowResult(task :Task<Void>) {
        val curState = _followState.value as ModelState.ModelUpdatingState<Follow>
        if (task.isSuccessful)
            updateFollowState(curState.newState)
        else
            updateFollowState(curState.previousState)
    }

    fun showRewardAd(activity: Activity) {
        // Does nothing before getStoryDetailsState has created the ad state. Otherwise the
        // download starts only from AdState's callback.
        if (::adState.isInitialized) {
            adState.showRewardAd(activity) {
                startDownloadingStory()
            }
        }
    }

    /**
     * End of Interface Highlights
     */


    override fun onCleared() {
        super.onCleared()
        // Removes the comment listeners so Firestore stops delivering snapshots to a cleared view
        // model.
        listenerRegistrations.forEach { lr -> lr?.remove() }
        listenerRegistrations.clear()
    }

    companion object {
        /**
         * Page size for both the live comment listener and each next-comments query, and also the
         * row count checkForNextComments needs before it asks for more.
         */
        private const val COMMENTS_PAGE_THRESHOLD = 5L
        private const val FIRST_PAGE = 1
        private const val NETWORK_ERROR_OCCURRED = "net_error_occurred"
    }



    /**
     * Starts loading a rewarded ad as soon as it is built and keeps at most one loaded ad. It
     * retries failed loads up to three times in a row. After that it lets downloads go ahead
     * without an ad, and the badge flag tells the screen whether a download can start now.
     */
    class AdState(context :Context) {
        private var ad :RewardedAd? = null
        private var adTrials = 0

        private val _attachBadgeToDownload = MutableLiveData(false)
        val attachBadgeToDownload :LiveData<Boolean> get() = _attachBadgeToDownload

        init {
            initializeRewardAd(context)
        }

        private fun createAndLoadRewardedAd(context :Context) = object :
                RewardedAdLoadCallback() {
            // A loaded ad resets the failure count and turns the badge on.
            override fun onAdLoaded(rewardedAd: RewardedAd) {
                ad = rewardedAd
                adTrials = 0
                attachBadgeToDownload()
            }

            // Each failure increases adTrials. Failures 1 and 2 start a new load. At the third
            // failure loading stops and the badge turns on, because showRewardAd then lets the
            // download through without an ad.
            override fun onAdFailedToLoad(adError: LoadAdError) {
                ad = null
                adTrials += 1
                if (adTrials < 3)
                    initializeRewardAd(context)
                else
                    attachBadgeToDownload()
            }
        }.let {
            RewardedAd.load(
                    context,
                    context.getString(R.string.ads_rewarded_download),
                    AdRequest.Builder().build(),
                    it
            )
        }

        private fun attachBadgeToDownload(attach :Boolean = true) {
            _attachBadgeToDownload.value = attach
        }

        /**
         * The badge is turned off while a load runs, so it is on only when a download can start at
         * once.
         */
        private fun initializeRewardAd(context :Context) {
            attachBadgeToDownload(false)
            createAndLoadRewardedAd(context)
        }

        /**
         * Shows the loaded ad and starts the download when the reward is earned. With no ad
         * loaded, the result depends on adTrials.
         */
        fun showRewardAd(activity: Activity, startDownloadingStory :() ->Unit) {
            ad?.let {
                // As soon as the ad is shown it is dropped and a new load starts, so the next
                // download has an ad ready.
                it.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdShowedFullScreenContent() {
                        ad = null
                        adTrials = 0
                        initializeRewardAd(activity)
                    }
                    override fun onAdFailedToShowFullScreenContent(adError: AdError?) {}
                    override fun onAdDismissedFullScreenContent() {}
                }
                ad?.show(activity) {
                    startDownloadingStory()
                }
            } ?: apply {
                // After three failed loads, the count is reset, a new load starts and the download
                // begins without an ad. Fewer failures mean an ad is still loading, and a toast
                // says the download is not ready yet.
                if (adTrials >= 3) {
                    ad = null
                    adTrials = 0
                    initializeRewardAd(activity)
                    startDownloadingStory()
                }
                else
                    Toast.makeText(
                            activity,
                            R.string.download_not_ready_notice,
                            Toast.LENGTH_LONG
                    ).show()
            }
        }
    }
}
