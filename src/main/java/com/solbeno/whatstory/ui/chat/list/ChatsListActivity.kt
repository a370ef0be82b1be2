/*
 * Shows the user's conversations in a list driven by a view model: each ChatsListState emitted by
 * chatsListState becomes an adapter notification, a navigation or a no-op. The adapter and layout
 * manager are created once, on the first init-recycler state, and later inserts, moves and
 * removals only notify that adapter. A short receive sound is created in onResume and released in
 * onStop, so it plays only while the screen is visible. Login errors send the user to registration
 * or close the screen.
 */
package com.solbeno.whatstory.ui.chat.list

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Parcelable
import android.app.SearchManager
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.SearchView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solbeno.whatstory.R
import com.solbeno.whatstory.activities.NotificationCenterActivity
import com.solbeno.whatstory.data.cloud.models.Conversation
import com.solbeno.whatstory.data.cloud.models.User
import com.solbeno.whatstory.databinding.ActivityChatListBinding
import com.solbeno.whatstory.internal.exceptions.UnauthorizedAccessException
import com.solbeno.whatstory.ui.chat.details.container.ChatRoomActivity
import com.solbeno.whatstory.ui.register.container.RegistrationActivity
import com.solbeno.whatstory.ui.user.UserProfileActivity
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class ChatsListActivity : AppCompatActivity(), DIAware {
    override val di by closestDI()

    private val viewModelFactory: ChatsListViewModelFactory by instance()
    private lateinit var viewModel: ChatsListViewModel

    private var messageReceive: MediaPlayer? = null
    private var chatsListAdapter: ChatsListRecyclerAdapter? = null
    private lateinit var mLayoutManager: LinearLayoutManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUi()
    }

    override fun onResume() {
        super.onResume()
        // The null check keeps one player across resumes; onStop nulls it, so the next resume
        // creates a fresh one.
        if (messageReceive == null) messageReceive = MediaPlayer.create(
            this,
            R.raw.message_recieve
        )
    }

    private fun initUi() {
        val binding = DataBindingUtil.setContentView<ActivityChatListBinding>(
            this,
            R.layout.activity_chat_list
        )
        viewModel = ViewModelProvider(this, viewModelFactory).get(ChatsListViewModel::class.java)
        binding.lifecycleOwner = this
        binding.model = viewModel
        // The reset runs before the observer is attached, so the first state rendered is whatever
        // the view model holds after the reset.
        viewModel.resetToNothingState()
        viewModel.chatsListState.observe(this::getLifecycle, this::render)
        initToolbar()
    }

    private fun render(chatsListState: ChatsListState) {
        // Open-chat and open-profile errors, loading and do-nothing states change nothing on
        // screen.
        when (chatsListState) {
            is ChatsListState.InitChatsRecyclerState -> initChatsRecycler(chatsListState.chats)
            is ChatsListState.ChatsQueryingErrorState -> onChatsQueryingError(chatsListState.exception)
            is ChatsListState.ChatItemInsertedState -> onChatInserted(chatsListState.position)
            is ChatsListState.ChatItemRangeInsertedState -> onChatsInserted(
                chatsListState.position,
                chatsListState.count
            )
            is ChatsListState.OpenUserProfileState -> openUserProfile(chatsListState.uid)
            is ChatsListState.OpenChatState -> openChat(chatsListState.user)
            is ChatsListState.ChatItemRemovedState -> onChatRemoved(chatsListState.position)
            is ChatsListState.ChatItemMovedState -> onChatMoved(
                chatsListState.before,
                chatsListState.after,
                chatsListState.fromCurrent
            )
            ChatsListState.MoveToFirstClickedState -> onMoveToFistClicked()

            is ChatsListState.OpenChatErrorState,
            is ChatsListState.OpenUserProfileErrorState,
            ChatsListState.DoNothingState,
            ChatsListState.ChatsLoadingState -> {}
        }
    }

    private fun onMoveToFistClicked() {
        // The layout manager exists only after the first init-recycler state, so a move-to-first
        // click before that does nothing.
        if (::mLayoutManager.isInitialized) mLayoutManager.scrollToPosition(0)
    }

    private fun onChatsQueryingError(exception: UnauthorizedAccessException) {
        // Anonymous or missing login clears the task and starts registration; a missing user id
        // just closes this screen; any other error is ignored.
        if (exception == UnauthorizedAccessException.AnonymousLogin
            || exception == UnauthorizedAccessException.NoLoginUser
        ) {
            Intent(
                this,
                RegistrationActivity::class.java
            ).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(this)
            }
        } else if (exception == UnauthorizedAccessException.NoUserID) finish()
    }

    private fun onChatInserted(position: Int) {
        chatsListAdapter?.let {
            it.notifyItemInserted(position)
            // The adapter and layout manager are set together, so a non-null adapter means
            // mLayoutManager is ready. For example, an insert at 0 while row 3 is the first fully
            // visible one shows the move-to-first item.
            if (position == 0 && mLayoutManager.findFirstCompletelyVisibleItemPosition() != 0)
                viewModel.showMoveToFirstItem()
        }
    }


    private fun onChatsInserted(position: Int, count: Int) {
        chatsListAdapter?.let {
            it.notifyItemRangeInserted(position, count)
        }
    }

    private fun onChatMoved(before: Int, after: Int, fromCurrent: Boolean) {
        chatsListAdapter?.let {
            it.notifyItemMoved(before, after)
            // A chat jumping to the top from elsewhere offers move-to-first; the sound plays only
            // for changes not made by the current user, and not at all while the player is
            // released.
            if (after == 0 && before != 0) viewModel.showMoveToFirstItem()
            if (!fromCurrent) messageReceive?.start()
        }
    }

    private fun onChatRemoved(position: Int) {
        chatsListAdapter?.notifyItemRemoved(position)
    }

    private fun initToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.conversations_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = null
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.main_menu, menu)
        val searchManager =
            getSystemService(SEARCH_SERVICE) as SearchManager
        // The as? cast yields null if the item or its action view is missing, which skips the
        // search setup.
        val search = menu?.findItem(R.id.stories_search)?.actionView as? SearchView
        search?.apply {
            setSearchableInfo(searchManager.getSearchableInfo(componentName))
            setIconifiedByDefault(true)
            (findViewById<View>(resources.getIdentifier("android:id/search_button", null, null)) as ImageView).setImageResource(
                R.drawable.gen_toolbar_search_ic
            )
        }
        return true
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Handled items return true so the menu event is consumed; anything else goes to the
            // default handling.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.view_notifications -> {
                Intent(
                    this,
                    NotificationCenterActivity::class.java
                ).run {
                    startActivity(this)
                }
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun initChatsRecycler(chats: List<Conversation>) {
        // Only the first init-recycler state builds the adapter; later ones are ignored, so the
        // adapter keeps the first list and relies on change notifications.
        if (chatsListAdapter == null) {
            // The view model must implement ChatsListRecyclerListener or this cast throws.
            val listener = viewModel as ChatsListRecyclerListener
            chatsListAdapter = ChatsListRecyclerAdapter(
                chats,
                listener
            )
            mLayoutManager = LinearLayoutManager(this)
            val recycler: RecyclerView = findViewById(R.id.conversations_recycler)
            recycler.layoutManager = mLayoutManager
            recycler.adapter = chatsListAdapter
        }

    }

    private fun openChat(user: User) {
        Intent(this, ChatRoomActivity::class.java).apply {
            // The user travels under the key "other" as a Parcelable, so User must implement it or
            // the cast throws.
            putExtra("other", user as Parcelable)
            startActivity(this)
        }
    }

    private fun openUserProfile(uid: String?) {
        Intent(this, UserProfileActivity::class.java).apply {
            // uid may be null, in which case the extra holds null.
            putExtra("user_id", uid)
            startActivity(this)
        }
    }

    override fun onStop() {
        super.onStop()
        messageReceive?.release()
        messageReceive = null
    }


    override fun onDestroy() {
        super.onDestroy()
        // Skipped when no list was ever shown, since the adapter is then null.
        chatsListAdapter?.destroyHoldersLifeCycle()
    }
}
