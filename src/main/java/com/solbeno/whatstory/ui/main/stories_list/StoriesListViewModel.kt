package com.solbeno.whatstory.ui.main.stories_list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import com.solbeno.whatstory.R
import com.solbeno.whatstory.controllers.AdUtil
import com.solbeno.whatstory.controllers.Permissions
import com.solbeno.whatstory.data.cloud.models.ImageStory
import com.solbeno.whatstory.data.cloud.models.LoadState
import com.solbeno.whatstory.data.cloud.models.Story
import com.solbeno.whatstory.data.cloud.models.TextStory
import com.solbeno.whatstory.data.cloud.models.User
import com.solbeno.whatstory.data.cloud.models.VideoStory
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.storage.cloud.StorageManager
import com.solbeno.whatstory.ui.dialog.message.MessageDialogFragment
import com.solbeno.whatstory.ui.story.details.StoryDetailsActivity
import com.solbeno.whatstory.ui.user.UserProfileActivity

abstract class StoriesListViewModel
(
    protected val repository: FlamesCloudRepository,
    protected val storage: StorageManager
) : ViewModel(),
    StoriesRecyclerListener,
    AdUtil.InterstitialAdViewer {

    companion object {
        const val PAGE_THRESHOLD = 5L

        //ad variables
        private const val INTERSTITIAL_THRESHOLD = 10
        private const val SHOW_AFTER : Byte = 2

        private const val WARNING_DIALOG_TAG = "stories_warning_dialog"
    }

    protected val loadState = LoadState()
    val permissions : Permissions by lazy { Permissions() }

    protected lateinit var storiesState: MutableLiveData<StoriesState.PartialState>
    protected val isStoriesStateInit : Boolean get() = this::storiesState.isInitialized

    fun getStoriesState(context: Activity, permissionsOwner : Any = context) : LiveData<StoriesState.PartialState>{
        // The live data and init run only on the first call. Later calls return the same instance
        // and ignore the arguments.
        if (!isStoriesStateInit) {
            //State are not yet loaded
            storiesState = MutableLiveData()
            init(context, permissionsOwner)
        }
        return storiesState
    }

    private val _showEmptyUi = MutableLiveData(false)
    val showEmptyUi : LiveData<Boolean> get() = _showEmptyUi

    fun checkForNextStories(lastVisibleItemPosition : Int, totalItemCount : Int) {
        // storiesState must already be created by getStoriesState. Reading it earlier throws
        // UninitializedPropertyAccessException.
        val state = storiesState.value

        if (state != null) {
            val loadedState = state.loadedState

            // Paging only starts when the last loaded story is visible and a cursor document from
            // an earlier page exists.
            if (loadedState != null &&
                lastVisibleItemPosition == loadedState.stories.size - 1 &&
                loadedState.isDocInit //Some stories are already requested
            ) {

                if (!loadState.loadAbility) return //No more pages to load
                if (loadState.loading) return //We already requesting for new stories
                // A list holding fewer than PAGE_THRESHOLD items never requests a next page.
                if (totalItemCount >= PAGE_THRESHOLD) {
                    // loading is set before the request so repeated scroll callbacks issue no
                    // duplicate request. onStoriesLoaded clears it.
                    loadState.loading = true
                    state.currentState = StoriesState.StoriesLoadingState
                    storiesState.value = state

                    requestNextStoriesPayload(loadedState.lastDoc)
                }
            }
        }
    }

    fun getCurrentPage() = loadState.currentPage
    fun increasePage() { loadState.currentPage++ }

    protected abstract fun requestFirstStoriesPayload(threshold : Long = PAGE_THRESHOLD,
                                                      reqVersion : Int = loadState.requestVersion)

    protected abstract fun requestNextStoriesPayload(doc: DocumentSnapshot,
                                                     threshold : Long = PAGE_THRESHOLD,
                                                     reqVersion : Int = loadState.requestVersion)

    protected fun onStoriesLoaded(task: Task<QuerySnapshot>,
                                  storiesState: MutableLiveData<StoriesState.PartialState>,
                                  loadState : LoadState,
                                  reqVersion : Int) {

        //Mean that previous state data has been cleared
        // Therefore this live data is invalid and should be dropped
        // it is probably requested for an old doc that has been
        // deleted so it returns empty file and change state
        // which may navigate back to loading state where as the new data is loaded

        if (reqVersion != loadState.requestVersion) {
            // refreshStories upgrades the request version, so a response from an older request is
            // dropped here before it can overwrite the refreshed state. The loading flag is left
            // for the newer request to release.
            return
        }

        if (task.isSuccessful) {
            // task.result can be null even when the task succeeded.
            val docs = task.result //WARNING -> [QuerySnapshot] This Can be null

            if (docs != null && !docs.isEmpty) {

                //We don't know if user want the page
                //or just clicked refresh
                val partialState = storiesState.value!!

                //Initial state when page requested the first time
                // this state registered once
                val loadedState = partialState.loadedState ?: StoriesState.StoriesLoadedState(
                    arrayListOf()
                )

                //newly requested state for passing it to UI
                val newState = loadedState.also {

                    // mapNotNull drops documents whose deserializer returns null, so a page can
                    // add fewer stories than it had documents.
                    val stories = docs.documents
                        .mapNotNull { item ->
                            val type = item.getLong("type")?.toInt() ?: 0
                            when (type) {
                                0 -> {
                                    //Video story
                                    VideoStory.deserializeDocument(item)
                                }
                                1 -> {
                                    //Text story
                                    TextStory.deserializeDocument(item)
                                }
                                2 -> {
                                    //Image story
                                    item.toObject(ImageStory::class.java)?.apply {
                                        id = item.id
                                    }
                                }
                                else -> {
                                    // Unknown types fall back to the base Story, and the cast
                                    // throws if toObject returns null.
                                    item.toObject(Story::class.java)!!.also {
                                        it.id = item.id
                                    }
                                }
                            }
                        }


                    //show ad only if the page is greater than 1 and is dividable by 2
                    //and the page holds at least 5 stories
                    loadState.apply {
                        // it is the loaded state, while currentPage comes from loadState. With
                        // SHOW_AFTER = 2, page 4 with 6 stories sets loadAd; page 3, page 0, or
                        // page 4 with 4 stories does not.
                        it.loadAd = currentPage >= SHOW_AFTER &&
                                      currentPage % SHOW_AFTER == 0 &&
                                      stories.size >= 5
                    }

                    it.addStories(stories)

                    //update last doc for pagination
                    it.lastDoc = docs.documents.last()
                }

                //Update state
                partialState.apply {
                    //Current state -> used for simple state
                    currentState = newState

                    //Loaded state -> stores loaded data
                    this.loadedState = newState
                }

                storiesState.value = partialState
                //================== Done stories Payloads processed ==================//

            } else {
                //No stories found in the doc
                //no more stories
                //disable pagination
                loadState.loadAbility = false

                // Only an empty first page shows the empty UI. A later empty page just ends
                // pagination.
                if (loadState.currentPage == 0 ) {
                    //First page history is empty
                    displayEmptyUi()
                }

                //Update state
                storiesState.value!!.also {
                    it.currentState = StoriesState.StoriesEmptyState
                    storiesState.value = it
                }
            }
        } else {
            storiesState.value!!.also {
                it.currentState = StoriesState.StoriesErrorState(task.exception)
                storiesState.value = it
            }
        }

        //Current Task completed
        //Release loading ability
        loadState.loading = false //release loading
    }

    protected fun displayEmptyUi(display : Boolean = true) {
        _showEmptyUi.value = display
    }

    override fun getUser(story: Story) {
        story.getOwnerState(repository)
    }

    override fun getWatchHistory(story: VideoStory) {
        story.getHistoryState(repository)
    }

    open fun resetToLoadedState() {
        if (isStoriesStateInit) {
            val lastState = storiesState.value
            if (lastState != null) {
                val loadedState = lastState.loadedState
                if (loadedState != null) {
                    // Only currentState is mutated and the live data is not set again, so
                    // observers are not notified.
                    lastState.currentState = loadedState
                    return //done
                }
            }
        }
    }

    open fun refreshStories() {
        displayEmptyUi(false) //invalid state before data refreshes

        //upgrade request version
        // this method clear data
        // and requests new data
        // to ensure when old requests previously
        // requested data are returned, they should not affect the current data
        // that is why this method upgrades the request version
        // change state and update old requests with
        // newer version
        loadState.upgradeRequestVersion()

        loadState.loading = true
        // An earlier empty page may have disabled loading, so refreshing re-enables it.
        loadState.loadAbility = true
        loadState.currentPage = 0

        if (isStoriesStateInit) {
            // Stories are cleared in place, and the same loaded state object is passed into the
            // new PartialState below.
            storiesState.value?.loadedState?.reset() //clear stories
        }

        //Update state
        storiesState.value = StoriesState.PartialState(
            StoriesState.StoriesRefreshingState,
            storiesState.value?.loadedState
        )

        requestFirstStoriesPayload()
    }

    // context must be an Activity and storiesState must already be created, or this call throws.
    fun retryInit(context: Context) {
        if (storage.isOnline()) {
            //Show refreshing background and call init
            storiesState.value = StoriesState.PartialState(
                StoriesState.StoriesOnlineState,
                storiesState.value?.loadedState
            )

            //Call init
            init(context as Activity)
        } else {
            //Still offline
            storiesState.value = StoriesState.PartialState(
                StoriesState.ShowMessageDialogState(
                    R.string.gen_network_error_title,
                    R.string.gen_network_error_content
                ),
                storiesState.value?.loadedState
            )
        }
    }

    open fun init(context: Activity, permissionsOwner : Any = context) {
        // All state changes and requests run inside the permission callback, not directly in this
        // call.
        permissions.getReadWritePermissions(permissionsOwner) {
            //No need for permission check now
            if (storage.isOnline()) {
                //refreshing state
                loadState.loading = true
                storiesState.value = StoriesState.PartialState(
                    StoriesState.StoriesLoadingState,
                    storiesState.value?.loadedState
                )

                //we are showing refresh layout
                //so no need for retry button in case of failure
                displayEmptyUi(false)

                //Request to cloud
                //First payload
                requestFirstStoriesPayload()

                // The interstitial ad is only prepared when online at init time.
                prepareInterstitialAdUnit(context)
            } else {
                //its offline
                //Residue and no init

                displayEmptyUi(false)

                storiesState.value = StoriesState.PartialState(
                    StoriesState.StoriesOfflineState,
                    storiesState.value?.loadedState
                )
            }
        }
    }

    override var interstitialAd: InterstitialAd? = null
    override var entranceStory: Story? = null
    override var viewedNumber = 0

    protected fun prepareInterstitialAdUnit(context: Context) {
        AdUtil.prepareInterstitialAdUnit(context, this)
    }

    //Stories recycler listener interface
    override fun onStoryClicked(story: Story, context: Context) {
        // Every INTERSTITIAL_THRESHOLD clicks, the ad is shown if one is loaded. The counter
        // returns to 0 either way, so with a threshold of 10 the 10th, 20th, ... clicks are
        // checked.
        viewedNumber++

        if (viewedNumber == INTERSTITIAL_THRESHOLD && interstitialAd != null) {
            viewedNumber = 0
            // This story is stored instead of opened now, and no details activity is started on
            // this path.
            entranceStory = story

            AdUtil.setInterstitialAdListener(context, this)

            //Is at interstitial threshold and interstitial is loaded
            interstitialAd?.show(context as Activity) //ads activity // display full screen ad
        } else {

            if (viewedNumber == INTERSTITIAL_THRESHOLD) {
                //set view number to zero as no interstitial loaded
                viewedNumber = 0
            }

            //Navigate correctly
            context.startActivity(Intent(context, StoryDetailsActivity::class.java).apply {
                // story.type must match the story's subclass, or the cast throws
                // ClassCastException. Other types start the activity with no "story" extra.
                when (story.type) {
                    0 -> {
                        story as VideoStory
                        putExtra("story", story)
                    }
                    1 -> {
                        story as TextStory
                        putExtra("story", story)
                    }
                    2 -> {
                        story as ImageStory
                        putExtra("story", story)
                    }
                }
            })
        }
    }

    override fun onUserClicked(story: Story, context: Context) {
        //Navigate to user
        if (story._id != null) {
            //Same document reference
            //Navigate
            context.startActivity(
                Intent(
                    context,
                    UserProfileActivity::class.java
                ).apply {
                    putExtra("user_id", story._id)
                })
        }
    }

    //Load image support functions
    override fun loadUserImage(view: ImageView, user: User) {
        // A user with no id or no image date gets the default picture. Every gen value maps to the
        // same drawable.
        if (user.id == null || user.img_date == null) {
            //Default profile pics
            view.setImageResource(when(user.gen?.toInt()) {
                0 -> R.drawable.def_profile_pic
                1 -> R.drawable.def_profile_pic
                else -> R.drawable.def_profile_pic
            })
        } else {
            // The image is keyed by user id with type 0.
            storage.loadImage(view, user.id!!, 0)
        }
    }

    override fun loadImage(
        imageView: ImageView,
        name: String?,
        type: Int,
        placeholder: Int
    ) {
        storage.loadImage(imageView, name, type, placeholder)
    }

    override fun clearImageLoad(imageView: ImageView) {
        storage.clearImageLoad(imageView)
    }

    //show error dialog
    fun showMessage(
        activity: FragmentActivity?,
        title : Int,
        content : Int
    ) {
        // A null activity shows no dialog.
        activity?.also {
            MessageDialogFragment.newInstance(
                it.getString(title),
                it.getString(content)
            ).show(it.supportFragmentManager, WARNING_DIALOG_TAG)
        }
    }
}
