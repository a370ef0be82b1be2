/*
 * Shows a conversation's image messages as a swipeable pager with a horizontal indicator strip.
 * onCreate reads the conversation, the other member and the starting image from the intent, builds
 * a view model from them and observes its state. The first loaded state creates both adapters at
 * the starting message, and later loaded states only refresh them. The view model is cast to the
 * listener types both adapters, the pager and the strip need. Page and selection change states
 * come back through render, which moves the other view to keep the two in step.
 */
package com.solbeno.whatstory.ui.chat.details.browser

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.solbeno.whatstory.R
import com.solbeno.whatstory.data.cloud.models.Conversation
import com.solbeno.whatstory.data.cloud.models.ImageMessage
import com.solbeno.whatstory.data.cloud.models.User
import com.solbeno.whatstory.databinding.ActivityMediaBrowserBinding
import com.solbeno.whatstory.internal.exceptions.ConversationNotFoundException
import com.solbeno.whatstory.internal.exceptions.MessageNotFoundException
import com.solbeno.whatstory.internal.exceptions.OtherMemberNotFoundException
import com.solbeno.whatstory.internal.recycler.OnItemClickListener
import com.solbeno.whatstory.internal.recycler.RecyclerTouchListener
import com.solbeno.whatstory.internal.views.zoom.ZoomImageView
import kotlin.UninitializedPropertyAccessException
import org.kodein.di.DIAware
import org.kodein.di.factory
import org.kodein.di.android.closestDI

class MediaBrowserActivity : AppCompatActivity(), DIAware {

    override val di by closestDI()

    /**
     * Resolved through di, this yields a view model factory for each Params, so the conversation
     * and member reach the view model's constructor.
     */
    private val viewModelFactory: (MediaBrowserViewModel.Params) -> MediaBrowserViewModelFactory by factory()
    /**
     * Nullable and checked on every use; a null value throws UninitializedPropertyAccessException
     * instead of being skipped.
     */
    private var viewModel : MediaBrowserViewModel? = null

    private var mMediaBrowserIndicatorAdapter: MediaBrowserIndicatorRecyclerAdapter? = null
    private var mMediaBrowserPagerAdapter: MediaBrowserPagerAdapter? = null
    private var mLayoutManager: LinearLayoutManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUi()
    }

    private fun initUi() {
        val binding = DataBindingUtil.setContentView<ActivityMediaBrowserBinding>(this, R.layout.activity_media_browser)

        // A missing extra throws during onCreate; browseMedia puts all three extras.
        val conversation = intent.getParcelableExtra<Conversation>(CONVERSATION) ?: throw ConversationNotFoundException()
        val otherMember = intent.getParcelableExtra<User>(OTHER_USER) ?: throw OtherMemberNotFoundException()
        val mediaMsg = intent.getParcelableExtra<ImageMessage>(MEDIA_MESSAGE) ?: throw MessageNotFoundException()

        val params = MediaBrowserViewModel.Params(
            conversation,
            otherMember
        )
        // ViewModelProvider keeps the view model across configuration changes, so the factory and
        // its params are used only on first creation.
        viewModel = ViewModelProvider(this, this.viewModelFactory(params)).get(MediaBrowserViewModel::class.java)

        binding.lifecycleOwner = this
        binding.model = viewModel ?: throw UninitializedPropertyAccessException("viewModel")

        viewModel?.resetToLoadedState() ?: throw UninitializedPropertyAccessException("viewModel")
        // Observing with the activity lifecycle stops render calls once the activity is destroyed.
        viewModel?.getMediaBrowserState(mediaMsg)?.observe(this::getLifecycle, this::render) ?: throw UninitializedPropertyAccessException("viewModel")
    }

    /**
     * A PartialState whose currentState is itself a PartialState recurses until a concrete state
     * is reached; a null partial state or current state does nothing.
     */
    private fun render(partialState: MediaBrowserState.PartialState?) {
        when(val currentState = partialState?.currentState) {
            is MediaBrowserState.PartialState -> render(currentState)

            is MediaBrowserState.MediaLoadedState -> onMediaLoaded(currentState.mediaMessages, currentState.mediaMsg, currentState)

            // Empty and error states leave the views unchanged.
            MediaBrowserState.MediaEmptyState,
            is MediaBrowserState.MediaErrorState ->  {
            }

            is MediaBrowserState.MediaPagerPageChanged -> onPagerPageChanged(currentState.position)

            is MediaBrowserState.MediaIndicatorSelectionChanged -> onIndicatorSelectionChanged(currentState.position)
            null -> {}
        }
    }

    private fun onMediaLoaded(mediaMessages: List<ImageMessage>, mediaMsg: ImageMessage, loadedState: MediaBrowserState.MediaLoadedState) {
        // Both adapters are null only on the first loaded state of this activity instance, so
        // setup runs once and later states just refresh.
        if (mMediaBrowserIndicatorAdapter == null && mMediaBrowserPagerAdapter == null)  {
            val position = mediaMessages.indexOf(mediaMsg)
            initRecycler(mediaMessages, position)
            initPager(mediaMessages, position)
        }

        mMediaBrowserIndicatorAdapter?.notifyDataSetChanged() ?: throw UninitializedPropertyAccessException("mMediaBrowserIndicatorAdapter")
        // Read before the pager's notifyDataSetChanged, which recreates every page because
        // getItemPosition returns POSITION_NONE.
        val currentItem = findViewById<ViewPager>(R.id.media_browser_pager).currentItem
        mMediaBrowserPagerAdapter?.notifyDataSetChanged() ?: throw UninitializedPropertyAccessException("mMediaBrowserPagerAdapter")

        // keep the shown item in place after older messages were prepended
        if (loadedState.isPreviousAdded()) {
            loadedState.usePreviousAdded()
            // Example: showing index 2 when 5 older images arrive at the front moves the pager to
            // 7, the same image.
            findViewById<ViewPager>(R.id.media_browser_pager).currentItem = currentItem + loadedState.getPreviousAddedSize()
        }
    }

    private fun initPager(mediaMessages: List<ImageMessage>, position: Int) {
        mMediaBrowserPagerAdapter = MediaBrowserPagerAdapter(
            mediaMessages,
            (viewModel ?: throw UninitializedPropertyAccessException("viewModel")) as MediaBrowserListener
        )
        val pager = findViewById<ViewPager>(R.id.media_browser_pager)

        pager.adapter = mMediaBrowserPagerAdapter ?: throw UninitializedPropertyAccessException("mMediaBrowserPagerAdapter")
        // Keeps three pages on each side alive, so up to seven images stay loaded.
        pager.offscreenPageLimit = 3
        // Set before the page change listener is added, so this initial jump is not reported to
        // the view model.
        pager.currentItem = position

        // The cast throws ClassCastException unless the view model implements
        // ViewPager.OnPageChangeListener.
        pager.addOnPageChangeListener((viewModel ?: throw UninitializedPropertyAccessException("viewModel")) as ViewPager.OnPageChangeListener)
    }

    private fun initRecycler(mediaMessages: List<ImageMessage>, position: Int) {
        mMediaBrowserIndicatorAdapter = MediaBrowserIndicatorRecyclerAdapter(
            mediaMessages,
            (viewModel ?: throw UninitializedPropertyAccessException("viewModel")) as MediaBrowserListener
        )
        mLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        val recycler = findViewById<RecyclerView>(R.id.media_browser_indicator_recycler)

        recycler.setHasFixedSize(true)
        recycler.adapter = mMediaBrowserIndicatorAdapter ?: throw UninitializedPropertyAccessException("mMediaBrowserIndicatorAdapter")
        recycler.layoutManager = mLayoutManager ?: throw UninitializedPropertyAccessException("mLayoutManager")
        // Brings the starting message into view in the strip.
        recycler.scrollToPosition(position)

        // Strip taps reach the view model as an OnItemClickListener through RecyclerTouchListener.
        recycler.addOnItemTouchListener(RecyclerTouchListener(this, recycler, (viewModel ?: throw UninitializedPropertyAccessException("viewModel")) as OnItemClickListener))

        recycler.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            // Every scroll, including ones caused by scrollToPosition, passes the last visible
            // position, the first fully visible position and the item count to the view model's
            // two check methods.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                (viewModel ?: throw UninitializedPropertyAccessException("viewModel")).checkForNextMediaMessages(mLayoutManager?.findLastVisibleItemPosition() ?: throw UninitializedPropertyAccessException("mLayoutManager"), mLayoutManager?.itemCount ?: throw UninitializedPropertyAccessException("mLayoutManager"))
                (viewModel ?: throw UninitializedPropertyAccessException("viewModel")).checkForPreviousMediaMessages(mLayoutManager?.findFirstCompletelyVisibleItemPosition() ?: throw UninitializedPropertyAccessException("mLayoutManager"), mLayoutManager?.itemCount ?: throw UninitializedPropertyAccessException("mLayoutManager"))
            }
        })
    }

    private fun onIndicatorSelectionChanged(position: Int) {
        // Changing the page also fires the view model's page change listener when the index
        // differs.
        findViewById<ViewPager>(R.id.media_browser_pager).currentItem = position
    }

    private fun onPagerPageChanged(position: Int) {
        // Only scrolls the strip; it does not change any selection.
        findViewById<RecyclerView>(R.id.media_browser_indicator_recycler).scrollToPosition(position)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Only the strip adapter holds item lifecycles to release; the pager's views go with the
        // activity.
        mMediaBrowserIndicatorAdapter?.destroyHoldersLifeCycle()
    }

    /**
     * Inflates one page per message, handing image loading and tap handling to the listener.
     */
    class MediaBrowserPagerAdapter(
        private val mediaMessages: List<ImageMessage>,
        private val listener: MediaBrowserListener
    ) : PagerAdapter() {

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // instantiateItem returns the page view itself as its key, so identity of view and key
            // matches.
            return (view == obj)
        }

        override fun getCount(): Int {
            return mediaMessages.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflater = LayoutInflater.from(container.context)
            val view = inflater.inflate(R.layout.media_browser_pager_item, container, false)

            val item = mediaMessages[position]

            val img = view.findViewById<ZoomImageView>(R.id.media_browser_pager_img)

            listener.loadMediaImage(img, item)

            img.setSingleClick {
               listener.onPagerImageClicked()
            }

            // PagerAdapter does not attach pages itself, so each new page is added to the
            // container here and removed in destroyItem.
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun getItemPosition(obj: Any): Int {
            // Every notifyDataSetChanged destroys and rebuilds all live pages, so prepended items
            // land at correct indices at the cost of reloading their images.
            return PagerAdapter.POSITION_NONE
        }
    }

    companion object {
        private const val CONVERSATION = "conversation"
        private const val OTHER_USER = "other_user"
        private const val MEDIA_MESSAGE = "media_message"

        /**
         * Entry point that packs all three values onCreate requires into the intent.
         */
        fun browseMedia(activity: AppCompatActivity, conversation: Conversation, otherUser: User, mediaMsg: ImageMessage) {
            val intent = Intent(activity, MediaBrowserActivity::class.java).apply {
                putExtra(CONVERSATION, conversation)
                putExtra(OTHER_USER, otherUser)
                putExtra(MEDIA_MESSAGE, mediaMsg)
            }
            activity.startActivity(intent)
        }
    }
}
