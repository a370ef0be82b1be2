/*
 * Shows one story (video, image or text) with a recycler of its comments and next-up stories, and
 * reacts to a stream of states from StoryDetailsViewModel. initUi builds the data binding, gets
 * the view model from a Kodein-injected factory, and routes every state to render. render hands
 * each state to a handler that toggles containers, notifies the recycler adapter or starts another
 * activity. The view model must be assigned in onCreate before onResume registers the keyboard
 * listener, the scroll listener asks for more comments, or VideoPlayer callbacks ask for a
 * listener. onNewIntent reuses this activity for another story by clearing the views and passing
 * the new intent back to the view model.
 */
package com.solbeno.whatstory.ui.story.details

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.emoji.widget.EmojiTextView
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solbeno.whatstory.R
import com.solbeno.whatstory.controllers.AdUtil
import com.solbeno.whatstory.data.cloud.models.Comment
import com.solbeno.whatstory.data.cloud.models.ImageStory
import com.solbeno.whatstory.data.cloud.models.StoriesCollection
import com.solbeno.whatstory.data.cloud.models.Story
import com.solbeno.whatstory.data.cloud.models.TextStory
import com.solbeno.whatstory.data.cloud.models.User
import com.solbeno.whatstory.data.cloud.models.VideoStory
import com.solbeno.whatstory.databinding.ActivityStoryDetailsBinding
import com.solbeno.whatstory.databinding.StoryDetailsFloatingCommentEditorBinding
import com.solbeno.whatstory.fragments.VideoPlayer
import com.solbeno.whatstory.internal.exceptions.DynamicLinkStoryNotFoundException
import com.solbeno.whatstory.internal.exceptions.IncompatibleStoryTypeException
import com.solbeno.whatstory.internal.exceptions.StoryDetailsNextCommentsLoadException
import com.solbeno.whatstory.internal.exceptions.StoryNotFoundException
import com.solbeno.whatstory.internal.exceptions.StoryShortLinkNotFoundException
import com.solbeno.whatstory.internal.exceptions.UnauthorizedAccessException
import com.solbeno.whatstory.internal.exceptions.VideoPlayerNotFoundException
import com.solbeno.whatstory.internal.keyboard.KeyboardVisibilityEventListener
import com.solbeno.whatstory.ui.chat.details.container.ChatRoomActivity
import com.solbeno.whatstory.ui.collection.CollectionActivity
import com.solbeno.whatstory.ui.dialog.message.MessageDialogFragment
import com.solbeno.whatstory.ui.register.container.RegistrationActivity
import com.solbeno.whatstory.ui.report.navigate.ReportActivity
import com.solbeno.whatstory.ui.splash.SplashActivity
import com.solbeno.whatstory.ui.user.UserProfileActivity
import com.solbeno.whatstory.ui.viewer.ImageViewerActivity
import com.solbeno.whatstory.ui.viewer.ImageViewerViewModelFactory
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class StoryDetailsActivity : AppCompatActivity(), DIAware, VideoPlayer.VideoPlayerListener {
    companion object {
        /**
         * Tag given to the video fragment when it is first placed into video_container.
         */
        private const val VIDEO_VIEWER = "video_viewer"
    }

    override val di by closestDI()
    /**
     * Returns null until initUi has assigned the view model, so a VideoPlayer callback that
     * arrives before that gets null instead of an UninitializedPropertyAccessException.
     */
    override fun getViewModelListener() =
        if (this::viewModel.isInitialized) viewModel else null
    /**
     * Resolved lazily through the closestDI container on first access, which is the
     * ViewModelProvider call in initUi.
     */
    private val viewModelFactory: StoryDetailsViewModelFactory by instance<StoryDetailsViewModelFactory>()
    private lateinit var viewModel: StoryDetailsViewModel
    /**
     * Floating comment editor, created on the first keyboard show and reused after that; it stays
     * null until the keyboard has been visible once.
     */
    private var mCEWindow: PopupWindow? = null
    /**
     * mLayoutManager and mStoryDetailsAdapter are set together, once, in initStoryDetailsRecycler;
     * every other use checks isInitialized or runs only after a recycler state has arrived.
     */
    private lateinit var mLayoutManager: LinearLayoutManager
    private lateinit var mStoryDetailsAdapter: StoryDetailsRecyclerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate so the window exists for setContentView and the lifecycle
        // owner is usable for the observers.
        initUi()
    }

    override fun onResume() {
        super.onResume()
        initKeyboardListener()
    }

    private fun initKeyboardListener() {
        // A new listener is built on each resume with the view model as its target; this needs
        // viewModel, which initUi has already set.
        KeyboardVisibilityEventListener(this, viewModel)
    }

    private fun initUi() {
        val binding = DataBindingUtil.setContentView<ActivityStoryDetailsBinding>(this,
            R.layout.activity_story_details)
        viewModel = ViewModelProvider(this, viewModelFactory).get(StoryDetailsViewModel::class.java)
        binding.lifecycleOwner = this
        binding.model = viewModel
        // Called before the state observer is attached, so any change it makes is in place when
        // the first state is delivered.
        viewModel.resetToLoadedState()
        // The view model reads the launching intent to decide which story to load; render is
        // called with each PartialState while the activity is at least started.
        viewModel.getStoryDetailsState(this.intent, this).observe(this, this::render)
        val keyboardState = viewModel.keyboardState
        // Attaches only when keyboardState has no observer yet, so one keyboard change leads to a
        // single onKeyboardStateChanged call.
        if (!keyboardState.hasObservers())
            keyboardState.observe(this, {
                onKeyboardStateChanged(it, binding.root as ViewGroup)
            })
    }

    /**
     * VideoPlayer callback: sets a minimum height so the video container keeps at least the size
     * the player asks for.
     */
    override fun resizeContainer(height: Int) {
        val videoContainer = findViewById<FragmentContainerView>(R.id.video_container)
        videoContainer.minimumHeight = height
    }

    private fun onKeyboardStateChanged(
        visible: Boolean,
        parent: ViewGroup,
    ) {
        // Keyboard shown: the first time, the editor layout is inflated against parent for layout
        // params but not attached, because the PopupWindow holds it. Later shows pin the same
        // window to the bottom again. Keyboard hidden: dismiss it if it exists.
        if (visible)
            if (mCEWindow == null) {
                val binding = StoryDetailsFloatingCommentEditorBinding.inflate(layoutInflater,
                    parent,
                    false)
                // The view model handles the editor's actions, the same object that produces the
                // states rendered here.
                binding.listener = viewModel
                binding.lifecycleOwner = this
                val view = binding.root
                // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT. The true flag makes the
                // popup focusable so its text field can take keyboard input.
                mCEWindow = PopupWindow(view, -1, -2, true)
                mCEWindow!!.showAtLocation(parent, Gravity.BOTTOM, 0, 0)
            } else mCEWindow!!.showAtLocation(parent, Gravity.BOTTOM, 0, 0)
        else mCEWindow?.dismiss()
    }

    /**
     * Null at either level is ignored. A PartialState wrapped as currentState is unwrapped by
     * recursion until a concrete state is reached, and states with no branch fall to else and do
     * nothing.
     */
    private fun render(partialState: StoryDetailsState.PartialState?) {
        partialState?.let { partial ->
            partial.currentState?.let { state ->
                when (state) {
                    is StoryDetailsState.PartialState -> render(state as StoryDetailsState.PartialState)
                    // Loading gives no UI change here; the views for the previous state stay as
                    // they are.
                    StoryDetailsState.StoryLoadingState -> Unit
                    is StoryDetailsState.StoryLoadedState -> onStoryLoaded(state)
                    is StoryDetailsState.StoryDetailsErrorState -> onStoryError(state.ex)
                    is StoryDetailsState.VideoStoryLoadedState ->
                        onVideoStoryLoaded(state.player, state.firstLoad)
                    is StoryDetailsState.ImageStoryLoadedState -> onImageStoryLoaded(state.story)
                    is StoryDetailsState.TextStoryLoadedState -> onTextStoryLoaded(state.story)
                    StoryDetailsState.StoryDetailsResetState -> onStoryDetailsReset()
                    StoryDetailsState.StoryDetailsCommentAddedState -> onCommentAdded()
                    // Both states refresh the whole adapter, because comments and next-up stories
                    // are shown in the same recycler.
                    StoryDetailsState.StoryDetailsCommentsAddedState,
                    StoryDetailsState.StoryDetailsNextUpStoriesLoadedState -> onCommentsAdded()
                    is StoryDetailsState.StoryDetailsCommentRemovedState ->
                        onCommentRemoved(state.position)
                    is StoryDetailsState.StoryDetailsCommentChangedState ->
                        onCommentChanged(state.position)
                    is StoryDetailsState.StoryDetailsInitRecyclerState ->
                        initStoryDetailsRecycler(state.comments, state.nextUpStories)
                    StoryDetailsState.StoryDetailsNextCommentsLoadingState ->
                        onCommentsLoading()
                    StoryDetailsState.StoryDetailsNextCommentsEmptyState -> onNextCommentsEmpty()
                    StoryDetailsState.StoryDetailsNextCommentsLoadedState -> onNextCommentsLoaded()
                    is StoryDetailsState.StoryDetailsOpenStoryState -> openStory(state.story)
                    is StoryDetailsState.StoryDetailsReportStoryState ->
                        reportStory(state.story, state.duration)
                    is StoryDetailsState.StoryDetailsOpenCollectionState ->
                        openCollection(state.collection)
                    is StoryDetailsState.StoryDetailsOpenUserProfileState ->
                        openUserProfile(state.uid)
                    is StoryDetailsState.StoryDetailsDownloadStoryState ->
                        viewModel.startStoryDownloading(state.story, this)
                    // A story owner that is not loaded leaves the screen unchanged.
                    StoryDetailsState.StoryDetailsStoryOwnerNotLoadedState -> Unit
                    is StoryDetailsState.StoryDetailsOpenMessageUserState -> messageUser(state.user)
                    is StoryDetailsState.StoryDetailsShareStoryState -> shareStory(state.link)
                    is StoryDetailsState.StoryDetailsCopyStoryState ->
                        copyTextStory(state.content)
                    StoryDetailsState.StoryDetailsShowRewardAdState -> showRewardAd()
                    is StoryDetailsState.ShowMessageDialogState ->
                        showMessage(state.title, state.content, state.tag)
                    StoryDetailsState.DismissPopupCommentEditor -> dismissCommentEditor()
                    is StoryDetailsState.OpenImageViewerState ->
                        openImageViewer(state.params)
                    is StoryDetailsState.DataQueryingErrorState ->
                        onDataQueryingError(state.exception)
                    else -> Unit
                }
            }
        }
    }

    /**
     * Anonymous or missing login opens registration with CLEAR_TASK and NEW_TASK, which removes
     * this task's back stack, so back does not return here. A missing user id only closes this
     * screen, and other values are ignored.
     */
    private fun onDataQueryingError(exception: UnauthorizedAccessException) {
        when (exception) {
            UnauthorizedAccessException.AnonymousLogin,
            UnauthorizedAccessException.NoLoginUser ->
                startActivity(Intent(applicationContext, RegistrationActivity::class.java)
                    .apply {
                        this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                            or Intent.FLAG_ACTIVITY_NEW_TASK)
                    })
            UnauthorizedAccessException.NoUserID -> finish()
            else -> Unit
        }
    }

    private fun openImageViewer(params: ImageViewerViewModelFactory.Params) =
        ImageViewerActivity.openImageViewer(this,params)

    private fun dismissCommentEditor() {
        mCEWindow?.let {
            if (it.isShowing)
                it.dismiss()
        }
    }

    private fun onStoryLoaded(storyLoadedState: StoryDetailsState.StoryLoadedState) {
        // The view model gets the story first, then the recycler is built from the lists in the
        // same state; if an adapter already exists, the lists are ignored.
        viewModel.initStory(storyLoadedState.story)
        initStoryDetailsRecycler(storyLoadedState.comments, storyLoadedState.nextUpStories)
    }

    private fun showRewardAd() =
        viewModel.showRewardAd(this)

    /**
     * Puts the text on the clipboard as a plain-text clip labelled "Story", then confirms with a
     * short toast.
     */
    private fun copyTextStory(content: String) =
        (getSystemService(CLIPBOARD_SERVICE) as ClipboardManager)
            .apply {
                setPrimaryClip(ClipData.newPlainText("Story", content))
            }.also {
                Toast.makeText(this, R.string.story_copied, Toast.LENGTH_SHORT).show()
            }

    /**
     * Wraps the link in an ACTION_SEND chooser, so the user picks the target app each time.
     */
    private fun shareStory(link: String) =
        Intent(Intent.ACTION_SEND)
            .apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, link)
            }.also {
                startActivity(Intent.createChooser(it,
                    getString(R.string.share_story_chooser_title)))
            }

    /**
     * The extra keys used here and in openCollection, reportStory and openUserProfile must match
     * the keys the target activities read.
     */
    private fun messageUser(user: User) =
        Intent(this, ChatRoomActivity::class.java)
            .apply { putExtra("other", user) }
            .run { startActivity(this) }

    private fun openCollection(collection: StoriesCollection) =
        Intent(this, CollectionActivity::class.java)
            .apply { putExtra("collection", collection) }
            .run { startActivity(this) }

    private fun reportStory(story: Story, duration: Long) =
        Intent(this, ReportActivity::class.java)
            .apply {
                putExtra("story", story)
                putExtra("duration", duration)
            }.run { startActivity(this) }

    /**
     * Starts another StoryDetailsActivity for the given story. The cast picks the concrete class
     * for the extra and throws ClassCastException if type and class disagree; a type outside 0 to
     * 2 starts the activity with no story extra.
     */
    private fun openStory(story:Story) =
        Intent(this,StoryDetailsActivity::class.java)
            .apply {
                // story type: 0 = video, 2 = image, 1 = text
                when (story.type) {
                    0 -> putExtra("story", story as VideoStory)
                    2 -> putExtra("story", story as ImageStory)
                    1 -> putExtra("story", story as TextStory)
                }
            }.run { startActivity(this) }

    /**
     * The next page is already in the adapter's data, so the spinner is hidden and the whole list
     * is redrawn.
     */
    private fun onNextCommentsLoaded() {
        onCommentsLoading(false)
        mStoryDetailsAdapter.notifyDataSetChanged()
    }

    private fun onNextCommentsEmpty() {
        onCommentsLoading(false)
    }

    /**
     * The default true lets the loading state show the spinner with no argument, and callers pass
     * false to hide it. The safe call skips the change if the layout has no loading_comments view.
     */
    private fun onCommentsLoading(loading: Boolean = true) =
        findViewById<ProgressBar>(R.id.loading_comments)
            ?.apply {
                visibility = if(loading) View.VISIBLE else View.GONE
            }

    /**
     * Builds the adapter only on the first call; later calls are no-ops, and updates reach the
     * list only through the notify handlers below. Since the scroll listener is added here, it is
     * added once.
     */
    private fun initStoryDetailsRecycler(comments: List<Comment>, nextUpStories: List<Story>) {
        if (!this::mStoryDetailsAdapter.isInitialized) {
            mStoryDetailsAdapter = StoryDetailsRecyclerAdapter(comments, nextUpStories, viewModel)
            mLayoutManager = LinearLayoutManager(this)
            val commentsRecycler = findViewById<RecyclerView>(R.id.story_details_recycler)
            commentsRecycler.adapter = mStoryDetailsAdapter
            commentsRecycler.layoutManager = mLayoutManager
            setOnScrollListener()
        }
    }

    /**
     * position comes from the view model state, and it must match the adapter's current data or
     * RecyclerView animates the wrong row.
     */
    private fun onCommentChanged(position:Int) =
        mStoryDetailsAdapter.notifyItemChanged(position)

    private fun onCommentRemoved(position:Int) =
        mStoryDetailsAdapter.notifyItemRemoved(position)

    private fun onCommentsAdded() =
        mStoryDetailsAdapter.notifyDataSetChanged()

    private fun onCommentAdded() {
        // Marks the new comment at position 0, then redraws everything; the full refresh also
        // renumbers every row after it.
        mStoryDetailsAdapter.notifyItemInserted(0)
        mStoryDetailsAdapter.notifyDataSetChanged()
    }

    /**
     * On the first load the fragment is placed into video_container under VIDEO_VIEWER. On later
     * loads the existing player, hidden by resetActivity through the view model, is shown again.
     * Image and text containers are hidden and a banner ad is loaded either way.
     */
    private fun onVideoStoryLoaded(player: VideoPlayer, firstLoad:Boolean) {
        if (firstLoad) supportFragmentManager.beginTransaction()
            .replace(R.id.video_container, player, VIDEO_VIEWER)
            .commit()
        else
            supportFragmentManager.beginTransaction()
                .show(player).commit()
        findViewById<ImageView>(R.id.img_container).visibility = View.GONE
        findViewById<EmojiTextView>(R.id.text_container).visibility = View.GONE
        AdUtil.loadBannerAd(findViewById(R.id.bottom_ad))
    }

    private fun onImageStoryLoaded(story: ImageStory) {
        findViewById<ImageView>(R.id.img_container).visibility = View.VISIBLE
        val imageContainer = findViewById<ImageView>(R.id.img_container)
        // The image is loaded by the view model from the story id and file extension; the view is
        // made visible before this so the load has a visible target.
        viewModel.loadImage(imageContainer, story.id, story.ext)
        findViewById<EmojiTextView>(R.id.text_container).visibility = View.GONE
        // Sizes the image for the current orientation at once; onConfigurationChanged repeats this
        // on rotation.
        resizeStory(resources.configuration.orientation, story)
        AdUtil.loadBannerAd(findViewById(R.id.bottom_ad))
    }

    private fun onTextStoryLoaded(story: TextStory) {
        findViewById<EmojiTextView>(R.id.text_container).visibility = View.VISIBLE
        findViewById<EmojiTextView>(R.id.text_container).run {
            text = story.content
            // Each text story is drawn in the bundled aref_ruqaa font.
            typeface = ResourcesCompat.getFont(this@StoryDetailsActivity, R.font.aref_ruqaa)
        }
        findViewById<ImageView>(R.id.img_container).visibility = View.GONE
        resizeStory(resources.configuration.orientation, story)
        AdUtil.loadBannerAd(findViewById(R.id.bottom_ad))
    }

    /**
     * Missing story, video player or incompatible type closes the screen, and a missing
     * dynamic-link story goes through the splash screen first. A failed comment page only hides
     * the spinner, a missing short link shows a toast and stays, and null or any other exception
     * is ignored.
     */
    private fun onStoryError(ex:Exception?) {
        when(ex){
            is StoryNotFoundException,
            is VideoPlayerNotFoundException,
            is IncompatibleStoryTypeException -> redirectToStartPoint()
            is DynamicLinkStoryNotFoundException ->
                redirectToStartPoint(true)
            is StoryDetailsNextCommentsLoadException ->
                onCommentsLoading(false)
            is StoryShortLinkNotFoundException ->
                onLinkNotFound()
        }
    }

    private fun onLinkNotFound() {
        val toastMessage = getString(R.string.sharing_error)
        val toast = Toast.makeText(this, toastMessage, Toast.LENGTH_LONG)
        toast.show()
    }

    /**
     * With isDynamic true, SplashActivity is started before this one finishes; otherwise the
     * activity only finishes.
     */
    private fun redirectToStartPoint(isDynamic:Boolean = false){
        val finishActivity = {finish()}
        if(isDynamic) {
            startActivity(Intent(this@StoryDetailsActivity,
                SplashActivity::class.java))
            finishActivity()
        }
        else
            finishActivity()
    }

    /**
     * Order matters: the view model is told a new intent is coming, setIntent makes this.intent
     * return the new one, the views from the old story are cleared, and then the view model loads
     * from the new intent.
     */
    override fun onNewIntent(intent: Intent?) {
        viewModel.setNewIntent()
        super.onNewIntent(intent)
        setIntent(intent)
        resetActivity()
        // handle new intent
        viewModel.handleIntent(this.intent)
    }

    /**
     * Video stories are never resized. Landscape gives an image or text story the full display
     * height in pixels, and portrait gives it the text_container_mh dimension, which getDimension
     * returns in pixels and toInt truncates (250.7 becomes 250).
     */
    private fun resizeStory(orientation:Int, story: Story) {
        if (!story.isVideoStory) {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (story.isImageStory) {
                    findViewById<ImageView>(R.id.img_container).run {
                        layoutParams.height = resources.displayMetrics.heightPixels
                        requestLayout()
                    }
                } else if (story.isTextStory) {
                    findViewById<EmojiTextView>(R.id
                        .text_container).run {
                        setHeight(resources.displayMetrics.heightPixels)
                        requestLayout()
                    }
                }
            } else {
                if (story.isImageStory) {
                    findViewById<ImageView>(R.id
                        .img_container).run {
                        layoutParams.height =
                            resources
                                .getDimension(R.dimen.text_container_mh)
                                .toInt()
                        requestLayout()
                    }
                } else if (story.isTextStory) {
                    findViewById<EmojiTextView>(R.id
                        .text_container).run {
                        setHeight(resources
                            .getDimension(R.dimen.text_container_mh)
                            .toInt())
                        requestLayout()
                    }
                }
            }
        }
    }

    /**
     * Hides the video through the view model's fragment transaction, blanks the image with black
     * so the old picture cannot flash, and hides every content container plus the comment spinner.
     */
    private fun resetActivity() {
        viewModel.hideVideoPlayer(supportFragmentManager)
        findViewById<FragmentContainerView>(R.id.video_container).visibility = View.GONE
        findViewById<ImageView>(R.id.img_container).run {
            setImageResource(R.color.colorBlack)
            visibility = View.GONE
        }
        findViewById<EmojiTextView>(R.id.text_container)
            .visibility = View.GONE
        findViewById<ProgressBar>(R.id.loading_comments)
            .visibility = View.GONE
    }

    /**
     * A reset can arrive before any recycler state, so the adapter is refreshed only if it exists.
     */
    private fun onStoryDetailsReset() {
        if(this::mStoryDetailsAdapter
                .isInitialized)
            mStoryDetailsAdapter.notifyDataSetChanged()
    }

    private fun setOnScrollListener() {
        val commentsRecycler: RecyclerView = findViewById(R.id.story_details_recycler)
        commentsRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // On every scroll, the view model gets the last visible position and the total
                // item count; for example, 19 with 20 items means the last row is on screen, and
                // the view model decides whether to fetch the next page.
                viewModel.checkForNextComments(mLayoutManager.findLastVisibleItemPosition(),
                    mLayoutManager.itemCount)
            }
        })
    }

    /**
     * Called only for changes the activity handles itself instead of being recreated; it resizes
     * the current story, and a null story means nothing has loaded yet.
     */
    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val story = viewModel.story.value
        if (story != null) resizeStory(resources.configuration.orientation, story)
    }

    /**
     * A null uid opens nothing and returns null.
     */
    private fun openUserProfile(uid:String?) =
        uid?.let {
            Intent(this, UserProfileActivity::class.java).apply {
                putExtra("user_id", it)
            }.run { startActivity(this) }
        }

    /**
     * The title and content resource ids are resolved to strings before the dialog is built; tag
     * names the fragment in supportFragmentManager.
     */
    private fun showMessage(@StringRes title:Int, @StringRes content: Int, tag:String?) {
        val titleRes = getString(title)
        val contentRes = getString(content)
        MessageDialogFragment.newInstance(titleRes,contentRes)
            .show(supportFragmentManager,tag)
    }

    override fun onDestroy() {
        // The popup is dismissed before the activity is destroyed so no window stays attached to a
        // dead activity. The adapter's holders are released afterwards, and only if the adapter
        // was ever built.
        mCEWindow?.dismiss()
        super.onDestroy()
        if (this::mStoryDetailsAdapter.isInitialized) mStoryDetailsAdapter.destroyHoldersLifeCycle()
    }
}
