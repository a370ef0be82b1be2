/*
 * Shows the signed-in user's notifications as a paged list that updates live, with
 * pull-to-refresh, a search box and taps that open profiles, stories or chats. The first page
 * comes from a Firestore snapshot listener that merges added, modified and removed documents into
 * mNotifications, the list the adapter renders. Later pages are fetched one at a time with get()
 * when the list is scrolled to its last item, starting from the cursor query the listener stores.
 * The listener, the scroll handler and onRefresh all read and write the paging fields
 * (mCurrentPage, mLoading, mLoadAbility, mNextNotificationsPayload). onRefresh and onDestroy
 * remove every stored listener registration.
 */
package com.solbeno.whatstory.activities

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.util.SparseArray
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.SearchView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.solbeno.whatstory.R
import com.solbeno.whatstory.adapters.NotificationsAdapter
import com.solbeno.whatstory.controllers.Converter
import com.solbeno.whatstory.data.cloud.StoreManager
import com.solbeno.whatstory.data.cloud.models.ImageStory
import com.solbeno.whatstory.data.cloud.models.Notification
import com.solbeno.whatstory.data.cloud.models.Story
import com.solbeno.whatstory.data.cloud.models.TextStory
import com.solbeno.whatstory.data.cloud.models.User
import com.solbeno.whatstory.data.cloud.models.VideoStory
import com.solbeno.whatstory.storage.cloud.StorageManager
import com.solbeno.whatstory.ui.chat.details.container.ChatRoomActivity
import com.solbeno.whatstory.ui.chat.list.ChatsListActivity
import com.solbeno.whatstory.ui.story.details.StoryDetailsActivity
import com.solbeno.whatstory.ui.user.UserProfileActivity
import kotlinx.android.synthetic.main.activity_notification_center.*
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

/**
 * Receives item taps from NotificationsAdapter, swipe gestures from the SwipeRefreshLayout, and
 * its managers from Kodein through closestDI.
 */
class NotificationCenterActivity : AppCompatActivity(), NotificationsAdapter.NotificationsRecyclerListener,
    SwipeRefreshLayout.OnRefreshListener, DIAware {

    override val di by closestDI()

    private val storeManager  by instance<StoreManager>()
    private val storageManager: StorageManager by instance()

    /**
     * The adapter is built on this same list, so every change to it is followed by a notify call
     * on the adapter.
     */
    private val mNotifications = ArrayList<Notification>()
    private var mNotificationsAdapter: NotificationsAdapter? = null
    private var mLayoutManager: LinearLayoutManager? = null
    /**
     * Is 0 until the first snapshot arrives, then 1, and goes up by one for each extra page
     * loaded. Listener removals are only applied while it is at most FIRST_PAGE.
     */
    private var mCurrentPage = 0
    /**
     * Set while the first page or a next page is in flight, so the scroll handler does not start a
     * second request.
     */
    private var mLoading = false
    /**
     * Becomes false once a next page comes back empty. Only onRefresh turns it back on.
     */
    private var mLoadAbility = true
    /**
     * Elements can be null because a null first-page query yields no registration.
     */
    private var mListenersRegistration = ArrayList<ListenerRegistration?>()

    /**
     * Query for the page after the last loaded document. It stays null until the first snapshot
     * arrives, which keeps scroll paging off.
     */
    private var mNextNotificationsPayload: Query? = null
    /**
     * Generation counter. A page load that finishes after a refresh sees a different value and
     * discards its result.
     */
    private var mRefreshCount = 0

    companion object {
        private const val FIRST_PAGE = 1
        /**
         * Page size passed to the StoreManager queries. It is also the minimum item count before
         * scroll paging can start.
         */
        private const val PAGE_THRESHOLD = 10L
    }

    /**
     * The layout must be set before the toolbar and notification setup, because both use synthetic
     * view references from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_center)
        initializeToolbar()
        initializeNotifications()
    }


    private fun initializeToolbar() {

        setSupportActionBar(notification_toolbar)
        val ab = supportActionBar
        ab?.setDisplayHomeAsUpEnabled(true)
        ab?.title = null

    }

    /**
     * Wires the search action view to the searchable configuration of this component. It then
     * finds the platform's collapsed search button by resource name and replaces its icon.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.center_menu, menu)
        
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager

        val search: SearchView? = (menu?.findItem(R.id.cen_stories_search)?.actionView as? SearchView)

        search?.apply {

            setSearchableInfo(searchManager.getSearchableInfo(componentName))
            setIconifiedByDefault(true)

            apply {
                val magImage: ImageView = findViewById(resources.getIdentifier("android:id/search_button", null, null))
                magImage.setImageResource(R.drawable.gen_toolbar_search_ic)
            }
        }

        return true
    }

    /**
     * Home acts as back, and the chats item opens the chats list. Anything else goes to the
     * default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when(item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }

            R.id.cen_chats -> {
                startActivity(Intent(this, ChatsListActivity::class.java))
                true
            }

            else -> {
                super.onOptionsItemSelected(item)

            }

        }
    }

    /**
     * The recycler and adapter are set up before the first sync, so the listener has an adapter to
     * notify. The retry button runs the same first-page sync again.
     */
    private fun initializeNotifications() {
        initializeNotificationsRecycler()
        syncStartNotificationsData()

        not_retry_btn.setOnClickListener { syncStartNotificationsData() }

        prepareRefreshStories()
    }

    private fun prepareRefreshStories() {

        // Sets the spinner's resting position to 128 dp, using the second value of the pair
        // Converter returns as pixels.
        refresh_notifications.setProgressViewEndTarget(
            false, Converter.pixelDpConverter(128.0).second!!.toInt()
        )

        refresh_notifications.setOnRefreshListener(this)

    }

    private fun initializeNotificationsRecycler() {
        mNotificationsAdapter = NotificationsAdapter(mNotifications, storeManager, storageManager, this)
        mLayoutManager = LinearLayoutManager(this)
        notifications_recycler.layoutManager = mLayoutManager
        notifications_recycler.adapter = mNotificationsAdapter

        setOnNotificationsScrollListener()
    }

    /**
     * Loads the first page when StorageManager reports online: it hides the error views, sets
     * mLoading and attaches a snapshot listener. When offline it shows the no-connection message
     * and a retry button instead.
     */
    private fun syncStartNotificationsData() {

        if (storageManager.isOnline) {

            not_error_occurred_content?.visibility = View.GONE
            not_error_occurred_img?.visibility = View.GONE
            not_retry_btn?.visibility = View.GONE


            // When the swipe spinner is already showing, the centre spinner is not shown as well.
            if (refresh_notifications == null || !refresh_notifications.isRefreshing)
                not_loading?.visibility = View.VISIBLE

            mLoading = true

            // If this query is null, no listener is attached and a null registration is stored.
            val mNotificationsQuery = storeManager.syncStartNotificationsPayload(PAGE_THRESHOLD)

            // The listener stays attached while the activity is stopped. The registration is
            // kept so onRefresh and onDestroy can remove it.
            val listener = mNotificationsQuery?.addSnapshotListener { snapshot, e ->

                if (e == null) {

                    // Non-empty snapshot: each change is first sorted into added, modified and
                    // removed, then applied. Indexes therefore refer to the list as it was before
                    // this snapshot.
                    if (snapshot != null && !snapshot.isEmpty) {

                        val added = ArrayList<Notification>()
                        val modified = SparseArray<Notification>()
                        val removed = ArrayList<Int>()

                        for (change in snapshot.documentChanges) {

                            val document = change.document

                            when (change.type) {

                                DocumentChange.Type.ADDED -> {
                                    added.add(document.toObject(Notification::class.java).apply { id = document.id })
                                }

                                DocumentChange.Type.MODIFIED -> {
                                    val item = document.toObject(Notification::class.java).apply { id = document.id }
                                    // Changes for ids not in the list are dropped.
                                    val index = mNotifications.indexOfFirst { it.id == document.id }
                                    if (index != -1) modified.put(index, item)
                                }

                                DocumentChange.Type.REMOVED -> {
                                    // For example, removals at list positions 2 and 5 are applied
                                    // as 5 then 2 after the sort below. Removing 2 first would
                                    // shift the item at 5 down to 4.
                                    val index = mNotifications.indexOfFirst { it.id == document.id }
                                    if (index != -1) removed.add(index)
                                }

                                else -> Log.e("Document Change", "Unknown Type")
                            }
                        }

                        // Remove from the end so the remaining indexes stay valid
                        removed.sortDescending()

                        // Only unopened notifications whose notify value changed are replaced
                        for (i in 0 until modified.size()) {
                            // The key is the position in mNotifications where the modified
                            // document was found.
                            val key = modified.keyAt(i)
                            val notification = modified.get(key)

                            if (key < mNotifications.size) {
                                val old = mNotifications[key]

                                // The replacement keeps the old item's story, and keeps the old
                                // user only when _id matches, so that already loaded data is not
                                // lost.
                                if (old.notify != notification.notify && notification.open == null) {
                                    mNotifications[key] = notification.apply {
                                        story = old.story
                                        if (_id == old._id) user = old.user
                                    }
                                    mNotificationsAdapter?.notifyItemChanged(key)
                                    mNotificationsAdapter?.notifyDataSetChanged()
                                }
                            }
                        }

                        // Once extra pages are loaded, removals reported by the first-page
                        // listener are ignored.
                        if (removed.isNotEmpty() && mCurrentPage <= FIRST_PAGE)
                            removed.forEach { item ->
                                mNotifications.removeAt(item)
                                mNotificationsAdapter?.notifyItemRemoved(item)
                            }

                        if (added.isNotEmpty()) {

                            // Several new documents are put at the top in the order they arrived.
                            // A single new one is inserted at position 0.
                            if (added.size > 1) {
                                mNotifications.addAll(0, added)
                                mNotificationsAdapter?.notifyDataSetChanged()
                            } else {
                                mNotifications.add(0, added[0])
                                mNotificationsAdapter?.notifyItemInserted(0)
                                mNotificationsAdapter?.notifyDataSetChanged()
                            }
                        }



                        // The first snapshot moves the page from 0 to 1. The cursor is rebuilt
                        // from this snapshot's last document only while still on page 1, so
                        // listener updates do not reset the position reached by scroll paging.
                        if (mCurrentPage == FIRST_PAGE - 1) mCurrentPage++

                        if (mCurrentPage == FIRST_PAGE) mNextNotificationsPayload = storeManager.getNextNotificationsPayload(snapshot.documents.last(), PAGE_THRESHOLD)


                        // Successful snapshot: hide the error views and stop both spinners.
                        not_error_occurred_content?.visibility = View.GONE
                        not_error_occurred_img?.visibility = View.GONE
                        if (not_loading?.visibility == View.VISIBLE) not_loading?.visibility = View.GONE
                        refresh_notifications?.isRefreshing = false


                    } else {

                        // Empty or null snapshot: any removals it reports are still applied, then
                        // the empty-state message and image are shown. Paging fields are left
                        // unchanged.
                        snapshot?.documentChanges?.filter { it.type == DocumentChange.Type.REMOVED }?.forEach { change ->
                            val index = mNotifications.indexOfFirst { it.id == change.document.id }
                            if (index != -1) {
                                mNotifications.removeAt(index)
                                mNotificationsAdapter?.notifyItemRemoved(index)
                            }
                        }

                        not_error_occurred_content?.text = getString(R.string.have_no_notifications)
                        not_error_occurred_img.setImageResource(R.drawable.gen_content_empty_img)
                        not_error_occurred_content?.visibility = View.VISIBLE
                        not_error_occurred_img?.visibility = View.VISIBLE


                        not_loading?.visibility = View.GONE
                        refresh_notifications?.isRefreshing = false

                    }

                } else {

                    // Listener error: show the generic error with a retry button that re-runs the
                    // first-page sync.
                    not_error_occurred_content?.text = getText(R.string.gen_error_msg_content)
                    not_error_occurred_img.setImageResource(R.drawable.gen_content_error_img)
                    not_error_occurred_content?.visibility = View.VISIBLE
                    not_error_occurred_img?.visibility = View.VISIBLE
                    not_retry_btn?.visibility = View.VISIBLE

                    not_loading?.visibility = View.GONE
                    refresh_notifications?.isRefreshing = false

                }

                // Reached on every listener branch, so scroll paging is unblocked after each
                // snapshot or error.
                mLoading = false
            }

            // Kept so that onRefresh and onDestroy can detach it.
            mListenersRegistration.add(listener)

        } else {

            // Offline: nothing is queried, and mLoading is left unchanged.
            not_error_occurred_content?.text = getText(R.string.error_no_connection)
            not_error_occurred_img.setImageResource(R.drawable.gen_content_error_img)
            not_error_occurred_content?.visibility = View.VISIBLE
            not_error_occurred_img?.visibility = View.VISIBLE
            not_retry_btn?.visibility = View.VISIBLE


            not_loading?.visibility = View.GONE
            refresh_notifications?.isRefreshing = false
        }
    }

    /**
     * Loads the next page when the last visible row is the last notification, loading is allowed
     * and idle, and at least PAGE_THRESHOLD items are present. With 10 items and row 9 visible a
     * load starts; with 7 items none does.
     */
    private fun setOnNotificationsScrollListener() {
        notifications_recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                if (mLayoutManager != null && mNextNotificationsPayload != null) {

                    val lastVisiblePosition = mLayoutManager!!.findLastVisibleItemPosition()

                    val visibleCount = mLayoutManager!!.itemCount

                    if (lastVisiblePosition == (mNotifications.size - 1)) {

                        if (mLoadAbility && !mLoading && visibleCount >= PAGE_THRESHOLD) {
                            mLoading = true
                            loading_not_progress?.visibility = View.VISIBLE
                            // Captures the generation before the request, for the check in the
                            // callback.
                            val refreshCount = mRefreshCount

                            // The activity-scoped overload detaches this callback when the
                            // activity stops.
                            mNextNotificationsPayload?.get()?.addOnCompleteListener(this@NotificationCenterActivity) { task ->

                                if (refreshCount != mRefreshCount) return@addOnCompleteListener

                                loading_not_progress?.visibility = View.GONE

                                if (task.isSuccessful) {

                                    val result = task.result as QuerySnapshot

                                    if (!result.isEmpty) {

                                        // Documents whose conversion returns null are skipped, and
                                        // each kept item gets its document id.
                                        mNotifications.addAll(result.documents.mapNotNull { snapshot ->

                                            snapshot.toObject(Notification::class.java)?.apply {
                                                id = snapshot.id
                                            }
                                        })


                                        mNotificationsAdapter?.notifyDataSetChanged()
                                        // Advances the page and moves the cursor to this page's
                                        // last document, so the next scroll continues after it.
                                        mCurrentPage++
                                        mNextNotificationsPayload = storeManager.getNextNotificationsPayload(result.documents.last(),
                                            PAGE_THRESHOLD)
                                        mLoading = false

                                    } else {
                                        // An empty page means the end of the list, so further
                                        // scroll loads stop until a refresh.
                                        mLoading = false
                                        mLoadAbility = false
                                    }
                                } else {
                                    // A failed load leaves mLoadAbility set, so the next scroll to
                                    // the end tries again.
                                    mLoading = false
                                    Log.w("Tag", "Handle Error", task.exception)
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Dispatches on the notification type: 'f' opens the user, 'm' opens a chat, and 'c' or 'r'
     * open the story. Other types and out-of-range positions do nothing.
     */
    override fun preformAction(position: Int) {

        if(position < mNotifications.size) {
            val notify = mNotifications[position]
            when(notify.type) {
                'f' -> showUser(notify.user)
                'm' -> startConversation(notify)
                'c', 'r' -> showStory(notify.story)
            }
        }
    }

    override fun showNotificationUser(position: Int) {

        if(position < mNotifications.size) {

            val notify = mNotifications[position]

            showUser(notify.user)
        }
    }

    /**
     * Does nothing when the user or its id is null; otherwise it passes the id as "user_id".
     */
    private fun showUser(user: User?) {

        val userId = user?.id

        userId?.let {

            Intent(this, UserProfileActivity::class.java)
                    .apply { putExtra("user_id", userId); startActivity(this) }
        }
    }

    /**
     * Story types 0, 1 and 2 are cast to their subclass and put in the "story" extra. Any other
     * type starts the details screen without the extra.
     */
    private fun showStory(story: Story?) {

        story?.apply {

            val i = Intent(this@NotificationCenterActivity, StoryDetailsActivity::class.java)

            when(type) {

                0 -> i.putExtra("story", story as VideoStory)
                1 -> i.putExtra("story", story as TextStory)
                2 -> i.putExtra("story", story as ImageStory)
            }

            startActivity(i)
        }
    }

    /**
     * Needs both the notification id and the user, and passes the user as the "other" Parcelable.
     * Any exception from the cast or the launch is ignored, so the tap then does nothing.
     */
    private fun startConversation(not: Notification) {

        not.let { notify ->

            val user = notify.user

            if (notify.id != null && user != null) {
                try {
                    Intent(this, ChatRoomActivity::class.java)
                        .apply { putExtra("other", user as Parcelable);startActivity(this) }
                }catch (ex: Exception) {}

            }

        }
    }

    /**
     * Order matters: first clear the list and reset paging, then bump mRefreshCount so pending
     * page loads are ignored, then detach the old listeners before attaching a new one. Otherwise
     * an old listener could still write into the cleared list.
     */
    override fun onRefresh() {

        mLoading = true

        mRefreshCount++
        mNotifications.clear()
        mNotificationsAdapter?.notifyDataSetChanged()
        mCurrentPage = 0
        mNextNotificationsPayload = null
        mLoadAbility = true
        loading_not_progress?.visibility = View.GONE

        for (registration in mListenersRegistration) {
            registration?.remove()
        }

        mListenersRegistration.clear()
        syncStartNotificationsData()
    }

    /**
     * Detaches every snapshot listener, because they are not tied to the activity lifecycle.
     */
    override fun onDestroy() {
        super.onDestroy()

        for (registration in mListenersRegistration) {
            registration?.remove()
        }

        mListenersRegistration.clear()
    }
}
