/*
 * Drives a user profile screen: it loads one user's profile document, the viewer's follow record
 * for that user, and two paged story lists (all stories and featured stories) from the repository,
 * and publishes the results as LiveData. Reading userState and calling
 * getUserProfileState(context) start these loads, and each repository callback turns its Task into
 * a ModelState or a UserProfileState event for the view to act on. Each story list has its own
 * LayoutInfoState and LoadState pair, which holds the page cursor, the page count and a loading
 * flag that blocks duplicate requests. Follow and unfollow first publish an updating state, then
 * settle it from the remote result. Story clicks are counted so that an interstitial ad can take
 * the place of every tenth story opening.
 */
package com.solbeno.whatstory.ui.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import com.solbeno.whatstory.R
import com.solbeno.whatstory.controllers.AdUtil
import com.solbeno.whatstory.controllers.DateFormatter
import com.solbeno.whatstory.data.cloud.models.AdStory
import com.solbeno.whatstory.data.cloud.models.Follow
import com.solbeno.whatstory.data.cloud.models.ImageStory
import com.solbeno.whatstory.data.cloud.models.LoadState
import com.solbeno.whatstory.data.cloud.models.ModelState
import com.solbeno.whatstory.data.cloud.models.Story
import com.solbeno.whatstory.data.cloud.models.TextStory
import com.solbeno.whatstory.data.cloud.models.User
import com.solbeno.whatstory.data.cloud.models.VideoStory
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.firebase.AuthManager
import com.solbeno.whatstory.internal.exceptions.RequestingSameUserException
import com.solbeno.whatstory.internal.exceptions.UnauthorizedAccessException
import com.solbeno.whatstory.storage.cloud.StorageManager
import com.solbeno.whatstory.ui.story.details.StoryDetailsActivity
import com.solbeno.whatstory.ui.viewer.ImageViewerViewModelFactory
import java.util.Date
import java.util.Random

/**
 * Backs the profile of the user whose id is uid. The view reads data through the
 * UserProfileRecyclerListener overrides and receives one-off navigation or dialog events through
 * the UserProfileState LiveData.
 */
class UserProfileViewModel(
    private val repository: FlamesCloudRepository,
    private val storage: StorageManager,
    private val auth: AuthManager,
    private val uid: String
) : ViewModel(), UserProfileRecyclerListener, AdUtil.InterstitialAdViewer {

    companion object {
        /**
         * Page size for every story query. The scroll checks also use it as the minimum item count
         * before a next page is requested, and onUserStoriesLoaded uses it to decide whether a
         * page was full enough for an ad.
         */
        private const val PAGE_THRESHOLD: Long = 5
        private const val LOAD_USER_TAG = "load_user"
        /**
         * An ad may be added on pages 2, 4, 6 and so on, counting pages from zero.
         */
        private const val SHOW_AFTER: Byte = 2
        /**
         * Number of story clicks after which the interstitial ad is shown in place of the story.
         */
        private const val INTERSTITIAL_THRESHOLD: Int = 10

        /**
         * Action code carried by the error dialog event when the user document can't be loaded.
         */
        const val ACTION_FINISH: Int = 0
    }

    private val _userState = MutableLiveData<ModelState<User>>()
    /**
     * The profile query starts lazily, on the first read that finds no value. The loading state is
     * set before the request, so later reads don't start a second query.
     */
    override val userState: LiveData<ModelState<User>>
        get() {
            if (_userState.value == null) {
                _userState.value = ModelState.ModelLoadingState()
                try {
                    repository.getUserProfileData(uid) { task -> onUserDataLoaded(task) }
                } catch (e: UnauthorizedAccessException) {
                    _userProfileState.value = UserProfileState.DataQueryingErrorState(e)
                }
            }

            return _userState
        }

    private fun updateUserState(modelState: ModelState<User>) {
        // A loaded user is never replaced by a loading, empty or error state. Any state may
        // replace a state that is not loaded.
        if (modelState is ModelState.ModelLoadedState<User> || _userState.value !is ModelState.ModelLoadedState<User>)
            _userState.value = modelState
    }

    /**
     * Holds the stories already shown in one list, plus the last fetched document, which is the
     * cursor for the next page query.
     */
    data class LayoutInfoState(private val _stories: MutableList<Story> = mutableListOf()) {
        var lastDoc: DocumentSnapshot? = null

        val stories: List<Story>
            get() = _stories

        fun addStories(stories: List<Story>): Boolean = _stories.addAll(stories)

        fun addAd(adStory: AdStory) {
            // Inserts the ad at a random index from size-4 up to size, so it lands near the end of
            // the list. Example: with 12 stories and a random value of 3, the ad goes at index 9.
            _stories.add(_stories.size - Random().nextInt(5), adStory)
        }
    }

    private lateinit var _userProfileState: MutableLiveData<UserProfileState>
    /**
     * The first call creates the event LiveData with an InitRecycler state and then starts the
     * follow, story and interstitial loads. Later calls return the same LiveData and start
     * nothing.
     */
    fun getUserProfileState(context: Context): LiveData<UserProfileState> {
        if (!::_userProfileState.isInitialized) {
            // Created before the loads start because their callbacks write to _userProfileState.
            _userProfileState = MutableLiveData(UserProfileState.InitRecycler(layoutInfoState.stories))

            try {
                initFollowData()
                initStories()
                prepareInterstitialAdUnit(context)
            } catch (e: UnauthorizedAccessException) {
                _userProfileState.value =
                    UserProfileState.DataQueryingErrorState(e)
            }
        }

        return _userProfileState
    }

    private val loadState = LoadState()
    private val layoutInfoState = LayoutInfoState()
    private val featuredLoadState = LoadState()
    private val featuredLayoutInfoState = LayoutInfoState()

    override var interstitialAd: InterstitialAd? = null
    override var entranceStory: Story? = null
    override var viewedNumber = 0

    private val _showLoadingUi = MutableLiveData<Boolean>(false)
    override val showLoadingUi: LiveData<Boolean>
        get() = _showLoadingUi

    private fun displayLoadingUi(display: Boolean = true) {
        _showLoadingUi.value = display
    }

    private val _showNextLoadingUi = MutableLiveData<Boolean>(false)
    val showNextLoadingUi: LiveData<Boolean>
        get() = _showNextLoadingUi

    private fun displayNextLoadingUi(display: Boolean = true) {
        _showNextLoadingUi.value = display
    }

    private val _showEmptyUi = MutableLiveData<Boolean>(false)
    override val showEmptyUi: LiveData<Boolean>
        get() = _showEmptyUi

    private fun displayEmptyUi(display: Boolean = true) {
        _showEmptyUi.value = display
    }

    private val _showFeaturedEmptyUi = MutableLiveData<Boolean>(false)
    override val showFeaturedEmptyUi: LiveData<Boolean>
        get() = _showFeaturedEmptyUi

    internal fun displayFeaturedEmptyUi(display: Boolean = true) {
        _showFeaturedEmptyUi.value = display
    }

    private val _showFeaturedLoadingUi = MutableLiveData<Boolean>(false)
    override val showFeaturedLoadingUi: LiveData<Boolean>
        get() = _showFeaturedLoadingUi

    internal fun displayFeaturedLoadingUi(display: Boolean = true) {
        _showFeaturedLoadingUi.value = display
    }

    // Tells the number of different non-story items the recycler contain... if new items is added to the
    // recycler that are not stories this value should get updated
    private var notStories = 3

    fun resetToInitRecycler(isPortrait: Boolean){
        // The story list's adapter positions are shifted by this count of leading non-story items:
        // four in portrait and three otherwise.
        notStories = if (isPortrait) 4 else 3
        if (::_userProfileState.isInitialized)
            _userProfileState.value =
                UserProfileState.InitRecycler(layoutInfoState.stories)
    }

    private fun prepareInterstitialAdUnit(context: Context) {
        AdUtil.prepareInterstitialAdUnit(context, this)
    }

    /**
     * Fetches the first page of both lists. The featured callback passes the featured state
     * objects, a no-op for the next-page indicator, and featured = true, so its results are
     * published as FeaturedStoriesAddedState.
     */
    private fun initStories() {
        // to show the loading indicator and at the same time remove the empty display
        displayEmptyUi(false)
        displayNextLoadingUi(false)
        displayLoadingUi()

        repository.getFirstUserStories(uid, PAGE_THRESHOLD) { task ->
            onUserStoriesLoaded(task)
        }

        repository.getFirstUserFeaturedStories(uid, PAGE_THRESHOLD) { task ->
            onUserStoriesLoaded(task, featuredLayoutInfoState, featuredLoadState, ::displayFeaturedEmptyUi,
                ::displayFeaturedLoadingUi, {}, true)
        }
    }

    /**
     * Called from the scroll listener. A request is made only when the last story is visible, a
     * cursor exists, an earlier empty page hasn't turned paging off, no request is in flight, and
     * at least one full page of stories is present.
     */
    fun checkForNextStories(
        lastVisibleItemPosition: Int,
        totalItemCount: Int
    ) {
        val layoutInfoState = layoutInfoState // the same state is used during this whole run
        val lastDoc = layoutInfoState.lastDoc

        // the next page is requested once the last story is visible
        if ((lastVisibleItemPosition - notStories) == (layoutInfoState.stories.size - 1) &&
            lastDoc != null && loadState.loadAbility &&
            !loadState.loading && (totalItemCount - notStories) >= PAGE_THRESHOLD
        ) {
            // Set before the request so that scroll events arriving before the callback can't
            // start a second request for the same cursor.
            loadState.loading = true

            displayNextLoadingUi()

            try {
                repository.getNextUserStories(uid, lastDoc, PAGE_THRESHOLD) { task ->
                    onUserStoriesLoaded(task)
                }
            } catch (e: UnauthorizedAccessException) {
                _userProfileState.value =
                    UserProfileState.DataQueryingErrorState(e)
            }
        }
    }

    /**
     * Works the same way as checkForNextStories for the featured list, but without the notStories
     * offset, because that recycler holds only stories. It also shows no next-page indicator.
     */
    fun checkForNextFeaturedStories(
        lastVisibleItemPosition: Int,
        totalItemCount: Int
    ) {
        val layoutInfoState = featuredLayoutInfoState // the same state is used during this whole run
        val lastDoc = layoutInfoState.lastDoc

        if ((lastVisibleItemPosition) == (layoutInfoState.stories.size - 1) &&
            lastDoc != null && featuredLoadState.loadAbility &&
            !featuredLoadState.loading && totalItemCount >= PAGE_THRESHOLD
        ) {
            featuredLoadState.loading = true

            try {
                repository.getNextUserFeaturedStories(uid, lastDoc, PAGE_THRESHOLD) { task ->
                    onUserStoriesLoaded(task, featuredLayoutInfoState, featuredLoadState, ::displayFeaturedEmptyUi,
                        ::displayFeaturedLoadingUi, {}, true)
                }
            } catch (e: UnauthorizedAccessException) {
                _userProfileState.value =
                    UserProfileState.DataQueryingErrorState(e)
            }
        }
    }

    /**
     * Shared callback for every story page. The defaults target the main list, and the featured
     * calls pass their own state, indicator setters and featured = true. On every outcome it ends
     * by clearing the loading flag and hiding the indicators.
     */
    private fun onUserStoriesLoaded(
            task: Task<QuerySnapshot>, layoutInfoState: LayoutInfoState = this.layoutInfoState,
            loadState: LoadState = this.loadState,  displayEmptyUi: (display: Boolean) -> Unit = ::displayEmptyUi,
            displayLoadingUi: (display: Boolean) -> Unit = ::displayLoadingUi,
            displayNextLoadingUi: (display: Boolean) -> Unit = ::displayNextLoadingUi, featured: Boolean = false) {
        if (task.isSuccessful) {
            val querySnapshot = task.result

            if (!querySnapshot.isEmpty) {
                val prevStoriesSize = layoutInfoState.stories.size
                // Adapter position where the new items start in the main recycler. Example: 10
                // earlier stories plus 3 non-story items gives 13.
                val oldStoriesSizeWithAd =
                        prevStoriesSize + notStories
                querySnapshot.documents
                        .mapNotNull { document ->
                            // story type: 0 video, 1 text, 2 image
                            when (document.getLong("type")?.toInt() ?: 0) {
                                0 -> VideoStory.deserializeDocument(document)
                                1 -> TextStory.deserializeDocument(document)
                                2 -> document.toObject(ImageStory::class.java)?.apply {
                                    this.id = document.id
                                }
                                else -> document.toObject(Story::class.java)?.apply {
                                    this.id = document.id
                                } as Story
                            }
                        }
                        .let { stories ->
                            val currentPage = loadState.currentPage
                            // AD (controls ad loading depending on story loads)
                            val addAd = (currentPage >= SHOW_AFTER &&
                                    currentPage % SHOW_AFTER == 0 && stories.size >= PAGE_THRESHOLD)

                            layoutInfoState.addStories(stories)

                            // The cursor comes from the raw query documents, not from the mapped
                            // list, so the next page starts after this one even if a document
                            // failed to map.
                            layoutInfoState.lastDoc = querySnapshot.documents.last()

                            // A first page with results hides the empty view.
                            if (loadState.currentPage == 0)
                                displayEmptyUi(false)

                            loadState.currentPage++

                            val addedItemsCount = layoutInfoState.stories.size - prevStoriesSize +
                                    (if (addAd) 1 else 0)

                            // The featured event uses the plain story index as its start position,
                            // because that recycler has no leading non-story items.
                            _userProfileState.value = when {
                                !featured -> UserProfileState.StoriesAddedState(layoutInfoState.stories,
                                        oldStoriesSizeWithAd, addedItemsCount, addAd)
                                else -> UserProfileState.FeaturedStoriesAddedState(layoutInfoState.stories,
                                        prevStoriesSize, layoutInfoState.stories.size - prevStoriesSize)
                            }
                        }
            } else {
                // An empty page means the end of the list, so the scroll checks stop requesting
                // further pages.
                loadState.loadAbility = false

                if (loadState.currentPage == 0)
                    displayEmptyUi(true)
            }

        } else {
            // A failed query turns on the empty view only on the first page. A failed later page
            // leaves loadAbility unchanged, so scrolling can retry it.
            if (loadState.currentPage == 0)
                displayEmptyUi(true)
        }

        loadState.loading = false
        displayNextLoadingUi(false)
        displayLoadingUi(false)
    }

    /**
     * Starts in the loading state until initFollowData resolves it.
     */
    private val _followState = MutableLiveData<ModelState<Follow>>(ModelState.ModelLoadingState())
    override val followState: LiveData<ModelState<Follow>> = _followState

    // updateFollowState and updateUserState keep a loaded state from being replaced by a non-loaded one
    private fun updateFollowState(modelState: ModelState<Follow>) {
        // Loaded and updating states always apply. Empty, error and loading apply only when the
        // current value is not loaded, so an unfollow must first move to an updating state before
        // its empty result can show.
        if (modelState is ModelState.ModelLoadedState<Follow> || modelState is ModelState.ModelUpdatingState<Follow>
                || _followState.value !is ModelState.ModelLoadedState<Follow>)
            _followState.value = modelState
    }

    /**
     * On the viewer's own profile no query is made, and the follow state becomes an error that
     * carries RequestingSameUserException.
     */
    private fun initFollowData() {
        if (uid != auth.uid)
            repository.getFollowData(uid) { task -> onFollowDataLoaded(task) }
        else
            updateFollowState(ModelState.ModelErrorState(RequestingSameUserException()))
    }

    internal fun onFollowDataLoaded(task: Task<QuerySnapshot>) {
        val modelState: ModelState<Follow>

        if (task.isSuccessful) {
            val querySnapshot = task.result

            // Only the first matching document is used. If the first document can't be mapped to
            // Follow, the !! throws.
            modelState = if (!querySnapshot.isEmpty) {
                ModelState
                    .ModelLoadedState(
                        querySnapshot.documents[0].let {
                            it.toObject(Follow::class.java)?.apply {
                                this.id = it.id
                            }
                        }!!
                    )
            } else {
                ModelState.ModelEmptyState()
            }
        } else modelState = ModelState.ModelErrorState(task.exception)

        updateFollowState(modelState)
    }

    /**
     * A missing user document or a failed query also emits a dialog event tagged LOAD_USER_TAG
     * with ACTION_FINISH, so the view can close the screen after the message.
     */
    internal fun onUserDataLoaded(task: Task<DocumentSnapshot>) {
        val modelState: ModelState<User>

        if (task.isSuccessful) {
            val doc = task.result

            if (doc.exists()) {
                modelState = ModelState.ModelLoadedState(User.deserializeDocument(doc)!!)
            } else {
                _userProfileState.value =
                    UserProfileState.ShowMessageDialogState(
                        R.string.gen_error_msg_title, R.string.gen_error_msg_content, LOAD_USER_TAG, ACTION_FINISH
                    )
                modelState = ModelState.ModelEmptyState()
            }

        } else {
            _userProfileState.value =
                UserProfileState.ShowMessageDialogState(
                    R.string.gen_error_msg_title, R.string.gen_error_msg_content, LOAD_USER_TAG, ACTION_FINISH
                )
            modelState = ModelState.ModelErrorState(task.exception)
        }

        updateUserState(modelState)
    }

    override fun showFollowers() {
        _userProfileState.value = UserProfileState.OpenFollowersListState(uid)
    }

    override fun showFollowing() {
        _userProfileState.value = UserProfileState.OpenFollowingListState(uid)
    }

    /**
     * Emits the conversation event only when the profile is loaded and belongs to another user.
     */
    override fun openConversation() {
        val st = _userState.value

        if (st != null && st is ModelState.ModelLoadedState<User>) {
            if (st.item.id != auth.uid)
                _userProfileState.value =
                    UserProfileState.OpenConversationState(st.item)
        }
    }

    /**
     * The picture opens if the opp privacy flag allows it or the profile is the viewer's own. It
     * also needs both an id and an img_date, and otherwise the no-picture event is sent. Nothing
     * happens before the profile has loaded.
     */
    override fun openProfilePicture(view: View) {
        val st = _userState.value

        if (st != null && st is ModelState.ModelLoadedState<User>) {
            val user = st.item
            val uid = user.id

            _userProfileState.value =
                when {
                    user.privacy.opp || uid == auth.uid -> {
                        if (uid != null && user.img_date != null) {
                            // File name built from the full name with spaces replaced by
                            // underscores, then DateFormatter.ppNameSuffix and the extension.
                            // Example: "Ann Lee" gives "Ann_Lee_" plus the suffix plus ".png".
                            val name = "${user.fullName?.replace(' ', '_')}_${DateFormatter.ppNameSuffix}.png"
                            val title = view.resources.getString(R.string.user_profile_pro_pic_title, user.fullName)
                            // The add flag passed to the viewer is true when dpp is set or the
                            // profile is the viewer's own.
                            val add = user.privacy.dpp || uid == auth.uid
                            val params = ImageViewerViewModelFactory.Params(
                                    uid, uid, name, "png", 0, title, add
                            )
                            UserProfileState.OpenImageViewerState(params)
                        } else UserProfileState.NoProfilePictureState
                    }
                    else -> UserProfileState.ProtectedProfilePictureState
                }
        }
    }

    /**
     * Works like openProfilePicture but for the cover. It is gated by ocp, needs cover_date, and
     * passes dcp or ownership as the add flag, with jpg as the format.
     */
    override fun openProfileCover(view: View) {
        val st = _userState.value

        if (st != null && st is ModelState.ModelLoadedState<User>) {
            val user = st.item
            val uid = user.id

            _userProfileState.value =
                    when {
                        user.privacy.ocp || uid == auth.uid -> if (uid != null && user.cover_date != null) {
                            val name = "${user.fullName?.replace(' ', '_')}_${DateFormatter.ppNameSuffix}.jpg"
                            val title = view.resources.getString(R.string.user_profile_pro_cover_title, user.fullName)
                            val add = user.privacy.dcp || uid == auth.uid
                            val params = ImageViewerViewModelFactory.Params(
                                    uid, uid, name, "jpg", 7, title, add
                            )
                            UserProfileState.OpenImageViewerState(params)
                        } else UserProfileState.NoCoverPhotoState // no cover photo
                        else -> UserProfileState.ProtectedCoverPhotoState
                    }
        }
    }

    /**
     * The settings event is sent only for the viewer's own loaded profile.
     */
    override fun openProfileSettings() {
        val st = _userState.value

        if (st != null && st is ModelState.ModelLoadedState<User>) {
            if (st.item.id == auth.uid)
                _userProfileState.value = UserProfileState.OpenProfileSettingsState
        }
    }

    /**
     * Toggles the follow: a loaded follow record leads to an unfollow, and an empty state leads to
     * a follow. Loading, error and updating states are ignored, so taps while a request is in
     * flight do nothing.
     */
    override fun followUser() {
        val state = _followState.value

        if (uid != auth.uid)
            when (state) {
                is ModelState.ModelLoadedState<Follow> -> {
                    unFollowCurrentUser((state))
                }
                is ModelState.ModelEmptyState<Follow> -> {
                    followCurrentUser(state)
                }
                else -> {}
            }
    }

    /**
     * Shows the new follow at once as an updating state that keeps the previous state for
     * rollback. The remote record is queried again before writing, so an existing follow is
     * adopted and no second one is created.
     */
    private fun followCurrentUser(previousState: ModelState<Follow>) {
        val f = Follow(auth.uid, uid, Date())
        updateFollowState(
                ModelState.ModelUpdatingState(ModelState.ModelLoadedState(f), previousState)
        )

        if (uid != auth.uid)
            repository.getFollowData(uid) { task ->
                if (task.isSuccessful) {
                    val querySnapshot = task.result

                    if (!querySnapshot.isEmpty) {
                        updateFollowState(
                                ModelState.ModelLoadedState(
                                        querySnapshot.documents[0].let {
                                            it.toObject(Follow::class.java)?.apply {
                                                this.id = it.id
                                            }
                                        }!!
                                )
                        )
                    } else {
                        try {
                            repository.followUser(uid, f) { task -> onFollowResult(task) }
                        } catch (e: UnauthorizedAccessException) {
                            _userProfileState.value =
                                UserProfileState.DataQueryingErrorState(e)
                        }
                    }
                } else {
                    // A failed query restores the state that was saved before the update.
                    updateFollowState(
                            (_followState.value as ModelState.ModelUpdatingState<Follow>).previousState
                    )
                }
            }
    }

    /**
     * Shows not-following at once. The record is queried again so that the delete uses the stored
     * document with its id. If no record exists, the empty state is final.
     */
    private fun unFollowCurrentUser(previousState: ModelState<Follow>) {
        updateFollowState(
                ModelState.ModelUpdatingState(ModelState.ModelEmptyState(), previousState)
        )

        if (uid != auth.uid)
            repository.getFollowData(uid) { task ->
                if (task.isSuccessful) {
                    val querySnapshot = task.result

                    if (!querySnapshot.isEmpty) {
                        try {
                            repository.unfollowUser(uid, querySnapshot.documents[0].let {
                                it.toObject(Follow::class.java)?.apply {
                                    this.id = it.id
                                }
                            }!!) { task -> onFollowResult(task) }
                        } catch (e: UnauthorizedAccessException) {
                            _userProfileState.value =
                                UserProfileState.DataQueryingErrorState(e)
                        }
                    } else
                        updateFollowState(ModelState.ModelEmptyState())
                } else {
                    updateFollowState(
                            (_followState.value as ModelState.ModelUpdatingState<Follow>).previousState
                    )
                }
            }
    }

    /**
     * Settles the pending update: on success it keeps the new state, and on failure it restores
     * the saved previous state.
     */
    internal fun onFollowResult(task: Task<Void>) {
        val modelState =
                _followState.value as ModelState.ModelUpdatingState<Follow>

        if (task.isSuccessful)
            updateFollowState(modelState.newState)
        else
            updateFollowState(modelState.previousState)
    }

    override fun getDesc(
            modelState: ModelState<User>,
            context: Context
    ): String? = when (modelState) {
        is ModelState.ModelLoadedState<User> -> {
            val desc = modelState.item.desc

            // The comparison is true when desc is null or blank, and in both cases the default
            // description string is returned.
            if (desc?.isBlank() != false)
                context.getString(R.string.user_profile_default_desc)
            else
                desc
        }
        else -> null
    }

    override fun getPostNumbers(modelState: ModelState<User>): String? = when (modelState) {
        is ModelState.ModelLoadedState<User> -> modelState.item.postsNumber
        else -> null
    }

    override fun getFollowersNumber(modelState: ModelState<User>): String? = when (modelState) {
        is ModelState.ModelLoadedState<User> -> modelState.item.followersNum
        else -> null
    }

    override fun getFollowingNumber(modelState: ModelState<User>): String? = when (modelState) {
        is ModelState.ModelLoadedState<User> -> modelState.item.followingNum
        else -> null
    }

    override fun loadedAndCurrent(modelState: ModelState<User>): Boolean = when(modelState) {
        is ModelState.ModelLoadedState<User> -> modelState.item.id == auth.uid
        else -> false
    }

    /**
     * True when the loaded profile's opp privacy flag is off.
     */
    override fun loadedAndProtected(modelState: ModelState<User>): Boolean = when(modelState) {
        is ModelState.ModelLoadedState<User> -> modelState.item.privacy.opp.not()
        else -> false
    }

    /**
     * Both the smb privacy flag and monetization must be set.
     */
    override fun loadedAndMonetized(modelState: ModelState<User>): Boolean = when(modelState) {
        is ModelState.ModelLoadedState<User> -> modelState.item.privacy.smb && modelState.item.monetization
        else -> false
    }

    override fun loadedAndVerified(modelState: ModelState<User>): Boolean = when(modelState) {
        is ModelState.ModelLoadedState<User> -> modelState.item.verified
        else -> false
    }

    override fun loadedAndNotCurrent(modelState: ModelState<User>): Boolean = when(modelState) {
        is ModelState.ModelLoadedState<User> -> modelState.item.id != auth.uid
        else -> false
    }

    /**
     * An updating state counts as loaded or empty only on another user's profile.
     */
    override fun loadedOrEmpty(modelState: ModelState<Follow>): Boolean = when(modelState) {
        is ModelState.ModelLoadedState<Follow> -> true
        is ModelState.ModelEmptyState<Follow> -> true
        is ModelState.ModelUpdatingState<Follow> -> uid != auth.uid
        else -> false
    }

    override fun updating(modelState: ModelState<Follow>): Boolean = when(modelState) {
        is ModelState.ModelUpdatingState<Follow> -> uid != auth.uid
        else -> false
    }

    /**
     * Without an id or an img_date, the default profile drawable is shown and no storage load is
     * made.
     */
    override fun loadUserImage(view: ImageView, user: User) {
        if(user.id != null && user.img_date != null)
            storage.loadImage(view, user.id, 0)
        else
            view.setImageResource(R.drawable.def_profile_pic)
    }

    /**
     * The color resource serves as both the load placeholder and the fallback when there is no
     * cover.
     */
    override fun loadCoverImage(view: ImageView, user: User) {
        if(user.id != null && user.cover_date != null)
            storage.loadImage(view, user.id, 7, R.color.colorAlto)
        else
            view.setImageResource(R.color.colorAlto)
    }

    override fun loadImage(imageView: ImageView, filePath: String?, quality: Int, placeHolderId: Int) {
        storage.loadImage(imageView, filePath, quality, placeHolderId)
    }

    override fun clearImageLoad(imageView: ImageView) {
        storage.clearImageLoad(imageView)
    }

    /**
     * Every click counts toward INTERSTITIAL_THRESHOLD. On the tenth click the counter resets, and
     * if an ad is loaded it is shown and the clicked story is kept in entranceStory instead of
     * being opened. Clicks 1 to 9 open the details screen directly.
     */
    override fun onStoryClicked(story: Story, context: Context) {
        viewedNumber++

        // if condition not met or null then don't show interstitial ad
        if(viewedNumber == INTERSTITIAL_THRESHOLD && interstitialAd != null) {
            viewedNumber = 0
            entranceStory = story

            // The listener is attached before show so that the ad's callbacks can act on
            // entranceStory.
            AdUtil.setInterstitialAdListener(context, this)

            interstitialAd?.show(context as Activity)
        } else {
            // When the ad isn't ready at the threshold, the counter still resets and the story
            // opens normally.
            if (viewedNumber == INTERSTITIAL_THRESHOLD)
                viewedNumber = 0

            val intent = Intent(context, StoryDetailsActivity::class.java)

            // story type: 0 video, 2 image, 1 text
            when (story.type) {
                0 -> intent.putExtra("story", (story as VideoStory))
                2 -> intent.putExtra("story", (story as ImageStory))
                1 -> intent.putExtra("story", (story as TextStory))
            }

            context.startActivity(intent)
        }
    }

    /**
     * On this profile the owner of every story is the loaded user, so that state is reused. Before
     * the profile has loaded, each story fetches its owner from the repository.
     */
    override fun getUser(story: Story) {
        val st = _userState.value

        if (st != null && st is ModelState.ModelLoadedState<User>)
            story.setOwnerState(st)
        else
            story.getOwnerState(repository)
    }

    override fun getWatchHistory(story: VideoStory) {
        story.getHistoryState(repository)
    }

    override fun onUserClicked(story: Story, context: Context) {
        if(story._id != null) {
            val intent = Intent(context, UserProfileActivity::class.java)
            intent.putExtra("user_id", story._id)
            context.startActivity(intent)
        }
    }

    /**
     * Does nothing until getUserProfileState has created the event LiveData.
     */
    override fun initFeaturedRecycler(recycler: RecyclerView) {
        if (::_userProfileState.isInitialized)
            _userProfileState.value =
                    UserProfileState.InitFeaturedRecycler(featuredLayoutInfoState.stories, recycler)
    }

    fun addAd(adStory: AdStory) {
        layoutInfoState.addAd(adStory)
    }

    /**
     * A long press on the verified badge sends the verified-account event, and a long press on any
     * other view sends the monetization event. Returning true consumes the long click.
     */
    override fun onLongClick(v: View?): Boolean {
        _userProfileState.value =
                when {
                    v?.id == R.id.user_profile_verified_badge -> UserProfileState.VerifiedAccountState
                    else -> UserProfileState.MonetizationEnabledState
                }
        return true
    }

    override fun onBackClicked() {
        _userProfileState.value = UserProfileState.BackButtonClickedState
    }
}
