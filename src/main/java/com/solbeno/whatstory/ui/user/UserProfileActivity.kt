/*
 * Shows one user's profile as a vertical list of stories, with a horizontal strip of featured
 * stories, all driven by a view model that emits UserProfileState values. initUi reads the user id
 * from the intent, builds the view model through an injected factory keyed by that id, binds it to
 * the layout and then observes its states. render sends each state to a handler that opens another
 * activity, shows a snackbar or dialog, or creates and updates the two adapters. The adapters are
 * created once, on the first state that needs them, and later "added" states only report inserted
 * ranges. Scroll listeners send positions back to the view model for paging, and onDestroy
 * releases both adapters.
 */
package com.solbeno.whatstory.ui.user

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.snackbar.Snackbar
import com.solbeno.whatstory.R
import com.solbeno.whatstory.controllers.Resolution
import com.solbeno.whatstory.data.cloud.models.AdStory
import com.solbeno.whatstory.data.cloud.models.Follow
import com.solbeno.whatstory.data.cloud.models.Story
import com.solbeno.whatstory.data.cloud.models.User
import com.solbeno.whatstory.databinding.ActivityUserProfileBinding
import com.solbeno.whatstory.internal.exceptions.UnauthorizedAccessException
import com.solbeno.whatstory.ui.chat.details.container.ChatRoomActivity
import com.solbeno.whatstory.ui.dialog.message.MessageDialogFragment
import com.solbeno.whatstory.ui.follow_list.FollowListActivity
import com.solbeno.whatstory.ui.register.container.RegistrationActivity
import com.solbeno.whatstory.ui.settings.profile.ProfileSettingsActivity
import com.solbeno.whatstory.ui.user.UserProfileState.*
import com.solbeno.whatstory.ui.viewer.ImageViewerActivity
import com.solbeno.whatstory.ui.viewer.ImageViewerViewModelFactory
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.factory

class UserProfileActivity : AppCompatActivity(), DIAware, MessageDialogFragment.MessageDialogListener {

    override val di by closestDI()
    /**
     * Each call with a user id returns a view-model factory for that user, so the view model is
     * tied to the id read in initUi.
     */
    private val viewModelFactoryInstanceFactory: ((String) -> UserProfileViewModelFactory) by factory()
    /**
     * Assigned only when the intent carries "user_id"; without it the activity finishes before any
     * state is rendered.
     */
    private lateinit var viewModel: UserProfileViewModel
    /**
     * The profile adapter and its layout manager are set together in initRecycler, and the
     * featured pair in initFeaturedRecycler; either pair may never be set.
     */
    private lateinit var profileAdapter: UserProfileRecyclerAdapter
    private lateinit var profileLayoutManager: LinearLayoutManager
    private lateinit var storiesAdapter: UserStoriesRecyclerAdapter
    private lateinit var storiesLayoutManager: LinearLayoutManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUi()
    }

    private fun initUi() {
        val binding = DataBindingUtil.setContentView<ActivityUserProfileBinding>(this, R.layout.activity_user_profile)
        val uid = intent.getStringExtra("user_id")
        // Without a user id there is nothing to load, so the screen closes and no view model is
        // created.
        if (uid != null) {
            val factory = viewModelFactoryInstanceFactory(uid)
            viewModel = ViewModelProvider(this, factory).get(UserProfileViewModel::class.java)

            binding.lifecycleOwner = this
            binding.model = viewModel

            // Runs before the observer is attached, passing whether the screen is currently in
            // portrait.
            viewModel.resetToInitRecycler(Resolution.isPortrait(resources))
            viewModel.getUserProfileState(this).observe(this, ::render)
        } else
            finish()
    }

    private fun render(state: UserProfileState?) {
        // A null state, or any state not listed here, falls through to the empty else branch and
        // changes nothing.
        when (state) {
            is InitRecycler -> initRecycler(state.stories)

            is InitFeaturedRecycler -> initFeaturedRecycler(state.stories, state.recycler)

            is DataQueryingErrorState -> onDataQueryingError(state.exception)

            is OpenFollowersListState -> openFollowersList(state.uid)

            is OpenFollowingListState -> openFollowingList(state.uid)

            is OpenConversationState -> openConversation(state.user)

            is ShowMessageDialogState -> showMessage(state.title, state.content, state.action, state.tag)

            // Object states have no payload, so they are matched by equality rather than with is.
            OpenProfileSettingsState -> openProfileSettings()

            is StoriesAddedState -> notifyStoriesAdded(state.stories, state.start, state.count, state.addAd)

            is FeaturedStoriesAddedState -> notifyFeaturedStoriesAdded(state.stories, state.start, state.count)

            is OpenImageViewerState -> openImageViewer(state.params)

            // These six object states each show a short snackbar with a fixed string.
            NoProfilePictureState -> showSnackBarMsg(R.string.user_profile_no_pro_pic)

            ProtectedProfilePictureState -> showSnackBarMsg(R.string.user_profile_protected_pp)

            NoCoverPhotoState -> showSnackBarMsg(R.string.user_profile_no_cover_photo)

            ProtectedCoverPhotoState -> showSnackBarMsg(R.string.user_profile_protected_cp)

            MonetizationEnabledState -> showSnackBarMsg(R.string.user_profile_monetization_enabled)

            VerifiedAccountState -> showSnackBarMsg(R.string.user_profile_verified_acc_msg)

            BackButtonClickedState -> onBackPressed()
            else -> {}
        }
    }

    private fun showSnackBarMsg(msg: Int) {
        // Snackbar.make needs a view inside the hierarchy; the screen's root layout serves as that
        // anchor.
        val msgContainer = findViewById<ConstraintLayout>(R.id.user_profile_root)
        Snackbar.make(msgContainer, msg, Snackbar.LENGTH_SHORT).show()
    }

    private fun openImageViewer(params: ImageViewerViewModelFactory.Params) {
        ImageViewerActivity.openImageViewer(this, params)
    }

    /**
     * The ad view is inflated with the stories recycler as its parent only for layout params
     * (attachToRoot is false), then handed to the view model before the insertion is reported.
     */
    private fun notifyStoriesAdded(stories: List<Story>, start: Int, count: Int, addAd: Boolean) {
        if (addAd) {
            val layout = findViewById<RecyclerView>(R.id.stories_recycler)
            val view = layoutInflater.inflate(R.layout.native_ad_item_general, layout, false) as NativeAdView
            viewModel.addAd(AdStory(view, this))
        }

        // Creates the adapter if this is the first batch, otherwise does nothing; this keeps
        // profileAdapter initialized before the notify call. For example, start 10 and count 5
        // report positions 10 to 14 as new.
        initRecycler(stories)
        profileAdapter.notifyItemRangeInserted(start, count)
    }

    private fun notifyFeaturedStoriesAdded(stories: List<Story>, start: Int, count: Int) {
        // No recycler is passed, so this only makes sure the adapter exists and binds no view.
        initFeaturedRecycler(stories)
        storiesAdapter.notifyItemRangeInserted(start, count)
    }

    private fun openProfileSettings() {
        val intent = Intent(this, ProfileSettingsActivity::class.java)
        startActivity(intent)
    }

    private fun openFollowingList(uid: String) {
        val intent = Intent(this, FollowListActivity::class.java)
        // Both lists use the same extra key. Setting from lists the accounts this user
        // follows; openFollowersList sets to instead.
        intent.putExtra("uid", Follow(from = uid))
        startActivity(intent)
    }

    private fun openFollowersList(uid: String) {
        val intent = Intent(this, FollowListActivity::class.java)
        // Follow(to = uid) makes FollowListActivity list the accounts that follow this user.
        intent.putExtra("uid", Follow(to = uid))
        startActivity(intent)
    }

    private fun openConversation(user: User) {
        // putExtra accepts the User only through its Parcelable or Serializable overloads.
        val intent = Intent(this, ChatRoomActivity::class.java).apply {
            putExtra("other", user)
        }
        startActivity(intent)
    }

    private fun onDataQueryingError(exception: UnauthorizedAccessException) {
        when (exception) {
            // Without a real signed-in user, the registration screen opens in a fresh task, and
            // the cleared back stack means Back cannot return here.
            UnauthorizedAccessException.AnonymousLogin,
            UnauthorizedAccessException.NoLoginUser -> {
                val intent = Intent(applicationContext, RegistrationActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
            }

            // A missing user id only closes this screen.
            UnauthorizedAccessException.NoUserID -> finish()
        }
    }

    private fun showMessage(title: Int, content: Int, action: Int?, tag: String?) {
        val msgTitle = getString(title)
        val msgContent = getString(content)
        val manager = supportFragmentManager
        // action may be null; the tag names the dialog fragment in the fragment manager.
        val msgDialog = MessageDialogFragment.newInstance(msgTitle, msgContent, action)
        msgDialog.show(manager, tag)
    }

    /**
     * Cancelling is handled exactly like OK, so dismissing a dialog whose action is 0 still closes
     * the screen.
     */
    override fun onCancel(action: Int) {
        onOkClicked(action)
    }

    override fun onOkClicked(action: Int) {
        // Action 0 closes the profile screen
        when (action) {
            // Any other action value is ignored.
            0 -> finish()
        }
    }

    private fun initRecycler(stories: List<Story>) {
        // The adapter is built only once; later calls keep the first adapter and ignore the list
        // passed in.
        if (!::profileAdapter.isInitialized) {
            // The cast throws ClassCastException if the view model does not implement
            // UserProfileRecyclerListener.
            val listener = viewModel as UserProfileRecyclerListener
            val isPortrait = Resolution.isPortrait(resources)
            profileAdapter = UserProfileRecyclerAdapter(stories, listener, isPortrait)
            profileLayoutManager = LinearLayoutManager(this)
            val recycler = findViewById<RecyclerView>(R.id.user_profile_recycler)
            recycler.layoutManager = profileLayoutManager
            recycler.adapter = profileAdapter
            recycler.setHasFixedSize(true)

            // Requests the next page of stories as the list is scrolled
            recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    if (::profileLayoutManager.isInitialized) {
                        val lastVisibleItem = profileLayoutManager.findLastVisibleItemPosition()
                        val totalItemCount = profileLayoutManager.itemCount
                        // The view model decides whether to fetch more from these two numbers, for
                        // example last visible position 18 out of 20 items.
                        viewModel.checkForNextStories(lastVisibleItem, totalItemCount)
                    }
                }
            })
        }
    }

    /**
     * The adapter and layout manager are shared across calls; a RecyclerView is wired only when
     * one is passed and has no adapter yet, so repeated states for the same view do not add more
     * snap helpers or scroll listeners.
     */
    private fun initFeaturedRecycler(stories: List<Story>, recycler: RecyclerView? = null) {
        if (!::storiesAdapter.isInitialized) {
            val listener = viewModel as UserProfileRecyclerListener
            storiesAdapter = UserStoriesRecyclerAdapter(stories, listener)
            // The featured list scrolls horizontally and is not reversed.
            storiesLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        }

        if (recycler != null && recycler.adapter == null) {
            recycler.layoutManager = storiesLayoutManager
            recycler.adapter = storiesAdapter
            recycler.hasFixedSize()

            // After a fling, the snap helper settles the strip on the item nearest its center.
            val snapHelper = LinearSnapHelper()
            snapHelper.attachToRecyclerView(recycler)

            recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    if (::storiesLayoutManager.isInitialized) {
                        val lastVisibleItem = storiesLayoutManager.findLastVisibleItemPosition()
                        val totalItemCount = storiesLayoutManager.itemCount
                        // Works like the profile list's paging, but reports positions in the
                        // featured strip.
                        viewModel.checkForNextFeaturedStories(lastVisibleItem, totalItemCount)
                    }
                }
            })
        }
    }

    /**
     * The isInitialized checks cover a screen that closed before any recycler state arrived, such
     * as one opened without a user id.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::profileAdapter.isInitialized)
            profileAdapter.destroyHoldersLifeCycle()

        if (::storiesAdapter.isInitialized)
            storiesAdapter.destroyHoldersLifeCycle()
    }
}
