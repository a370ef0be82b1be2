/*
 * Hosts a chat room by reading the other user from the launching intent, building a
 * ChatRoomViewModel through a Kodein factory keyed by that user, binding it to the layout and
 * rendering its state LiveData. initUi must resolve the user first, because both the ViewModel
 * factory and the ConversationFragment need it. The ViewModel is reset before being observed, so
 * the first value the observer receives is the one that reset leaves. Menu actions go to the
 * ViewModel, which answers with states that render turns into opening a profile or finishing. A
 * missing user, a profile error or an OtherMemberNotFoundException sync error finishes the
 * activity.
 */
package com.solbeno.whatstory.ui.chat.details.container

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.google.gson.GsonBuilder
import com.solbeno.whatstory.R
import com.solbeno.whatstory.adapters.JsonDateDeserializer
import com.solbeno.whatstory.data.cloud.models.User
import com.solbeno.whatstory.databinding.ActivityChatRoomBinding
import com.solbeno.whatstory.internal.exceptions.FirstChatSessionUserNotFoundException
import com.solbeno.whatstory.internal.exceptions.OtherMemberNotFoundException
import com.solbeno.whatstory.ui.chat.details.conversation.ConversationFragment
import com.solbeno.whatstory.ui.user.UserProfileActivity

import java.lang.reflect.Type
import java.util.Date

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.factory
import org.kodein.di.android.closestDI

class ChatRoomActivity : AppCompatActivity(), DIAware {

    private lateinit var viewModel: ChatRoomViewModel

    override val di: DI by closestDI()

    /**
     * Calling this with a User yields a ChatRoomViewModelFactory bound to that user.
     */
    private val viewModelFactoryInstanceFactory by factory<User, ChatRoomViewModelFactory>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUi()
    }

    private fun initUi() {
        val binding: ActivityChatRoomBinding = DataBindingUtil.setContentView(
            this, R.layout.activity_chat_room)

        // If the intent holds no user, the activity finishes before the ViewModel, toolbar or
        // fragment is set up.
        try {
            val firstSessionUser: User = getFirstSessionUser()

            viewModel = ViewModelProvider(
                this, viewModelFactoryInstanceFactory(firstSessionUser))
                .get(ChatRoomViewModel::class.java)

            binding.lifecycleOwner = this
            binding.model = viewModel

            viewModel.resetToNothingState()
            viewModel.chatRoomState.observe(this, ::render)

            initToolbar()
            initConversation(firstSessionUser)
        } catch (e: FirstChatSessionUserNotFoundException) {
            onUserNotFound()
        }
    }

    private fun initConversation(user: User) {
        val conversationTag = CONVERSATION_TAG
        // The tag lookup stops a second ConversationFragment from being added when the activity is
        // recreated and the fragment manager has already restored the first one.
        if (supportFragmentManager.findFragmentByTag(conversationTag) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.conversation_container, ConversationFragment.newInstance(user,
                    intent.getIntArrayExtra("color_scheme")), conversationTag).commit()
        }
    }

    /**
     * Only three states trigger work. The empty, do-nothing and null branches exist so that every
     * case is listed.
     */
    private fun render(state: ChatRoomState?) {
        when(state) {
            is ChatRoomState.OpenUserProfileState -> {
                val uid = state.uid
                openUserProfile(uid)
            }

            is ChatRoomState.SyncSessionUserErrorState -> {
                onSyncSessionUserError(exception = state.exception)
            }

            is ChatRoomState.OpenUserProfileErrorState -> onUserNotFound()

            ChatRoomState.SyncSessionUserEmptyState -> {
                /* Nothing to do here */
            }

            ChatRoomState.DoNothingState -> {
                /* Nothing to do here */
            }
            null -> {}

        }
    }

    fun onUserNotFound() {
        finish()
    }

    private fun getFirstSessionUser(): User {
        /*
        Get FirstSessionUser from the intent. When "notif_type" is present, the user
        arrives as a JSON string and is parsed with Gson; otherwise it is a Parcelable.
         */
        val user = if (intent.getStringExtra("notif_type")?.get(0) == null) {
            intent.getParcelableExtra<User>("other")
        } else {
            val gson = GsonBuilder().registerTypeAdapter(Date::class.java as Type,
                JsonDateDeserializer()).create()

            gson.fromJson(intent.getStringExtra("other"), User::class.java)
        }
        // Either path can give null, from a missing Parcelable extra or from Gson returning null
        // for a missing JSON string. Null becomes FirstChatSessionUserNotFoundException, which
        // initUi catches.
        return user ?: throw FirstChatSessionUserNotFoundException()
    }

    private fun initToolbar() {
        setSupportActionBar(findViewById(R.id.chat_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A null title hides the default activity label on the toolbar.
        supportActionBar?.title = null
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val menuInflater: MenuInflater = menuInflater
        menuInflater.inflate(R.menu.conversation_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }

            // Navigation does not happen here: it happens later, when render receives
            // OpenUserProfileState from the ViewModel.
            R.id.view_user -> {
                viewModel.openUserProfile()
                true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    private fun openUserProfile(uid: String) {
        val intent = Intent(this, UserProfileActivity::class.java)
        intent.putExtra("user_id", uid)
        startActivity(intent)
    }

    /**
     * Only OtherMemberNotFoundException closes the activity. Any other sync exception is ignored
     * and the screen stays open.
     */
    private fun onSyncSessionUserError(exception: Exception) {
        when(exception) {
            is OtherMemberNotFoundException -> {
                onUserNotFound()
            }
        }
    }

    companion object {
        /**
         * The fragment tag that initConversation uses to find an existing ConversationFragment.
         */
        const val CONVERSATION_TAG: String = "conversation"
    }

}
