/*
 * Four tests check the chat rules that the happy paths take for granted: the inbox's empty prompt
 * and its sign-out redirect, the presence line of a room opened from a push, which messages get a
 * "seen" mark, and the record button's permission and cancel paths. Each test signs users up,
 * switches between them with signIn and drives screens through the ChatSteps helpers. Results that
 * arrive later are waited for with idleUntil instead of being asserted at once.
 */
package com.solbeno.whatstory

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.solbeno.whatstory.ChatSteps.holdRecordButton
import com.solbeno.whatstory.ChatSteps.messages
import com.solbeno.whatstory.ChatSteps.openFirstChat
import com.solbeno.whatstory.ChatSteps.openInbox
import com.solbeno.whatstory.ChatSteps.openRoomWith
import com.solbeno.whatstory.ChatSteps.pickImage
import com.solbeno.whatstory.ChatSteps.releaseRecordButton
import com.solbeno.whatstory.ChatSteps.say
import com.solbeno.whatstory.ChatSteps.send
import com.solbeno.whatstory.ui.chat.details.browser.MediaBrowserActivity
import com.solbeno.whatstory.ui.chat.details.container.ChatRoomActivity
import com.solbeno.whatstory.ui.chat.details.container.DataBindingAdapters
import com.solbeno.whatstory.ui.chat.list.ChatsListActivity
import com.solbeno.whatstory.ui.register.container.RegistrationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The rules and error paths the chat jobs rest on: inbox states, presence, read marks, recording's ends. */
@RunWith(RobolectricTestRunner::class)
class ChatRulesTest {
    @get:Rule
    val appRule = AppRule()

    @Test
    fun inboxPromptsWhenEmptyAndSendsSignedOutUserToRegistration() {
        // rulesfirst is made first so that it can message me later, and me starts with no
        // conversation, so the inbox must show its empty prompt.
        signUpWithProfile("rulesfirst")
        val me = signUpWithProfile("rulesempty")
        val inbox = openInbox()
        val prompt = inbox.findViewById<TextView>(R.id.con_problem_viewer)
        assertTrue(prompt.isShown)
        assertEquals(app.getString(R.string.start_first_conversation), prompt.text.toString())
        // The loading view has to be gone while the prompt shows, or the empty state would only be
        // a placeholder shown mid-load.
        assertFalse(inbox.findViewById<View>(R.id.con_loading).isShown)
        say("rulesfirst", me, "First!") // a first conversation arrives while the inbox is open
        // One child row means exactly the new conversation, and its arrival must hide the prompt
        // without a reload.
        assertTrue(idleUntil { inbox.findViewById<RecyclerView>(R.id.conversations_recycler).childCount == 1 })
        assertFalse(prompt.isShown)

        FirebaseAuth.getInstance().signOut()
        val signedOut = start<ChatsListActivity>(Intent(app, ChatsListActivity::class.java))
        val next = shadowOf(signedOut).nextStartedActivity
        assertEquals(RegistrationActivity::class.java.name, next.component!!.className)
        // CLEAR_TASK drops the chat list from the back stack, so Back cannot return a signed-out
        // user to it.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun roomFromPushShowsOnlineThenLastSeenAfterLogout() {
        val pia = signUpWithProfile("presencepia")
        launchApp()
        val me = signUpWithProfile("presenceme")
        say("presencepia", me, "Hi")
        signIn("presenceme")
        // The room is started as a notification starts it: the other user comes as a JSON string
        // in "other", with dob in the _seconds/_nanoseconds form.
        val push = Intent(app, ChatRoomActivity::class.java).putExtra("notif_type", "m")
            .putExtra("other", """{"id":"$pia","f_name":"Presencepia","l_name":"Tester","dob":{"_seconds":0,"_nanoseconds":0}}""")
        val room = start<ChatRoomActivity>(push)
        val state = room.findViewById<TextView>(R.id.chat_room_cur_user_state)
        // Pia has not logged out yet, so the room reads online straight after start, with no
        // waiting.
        assertEquals(app.getString(R.string.chat_room_user_online), state.text.toString())
        val list = room.findViewById<RecyclerView>(R.id.messages_recycler)
        assertTrue(idleUntil { list.adapter?.itemCount == 1 })

        signIn("presencepia") // Pia logs out on her phone
        val main = launchApp()
        main.findViewById<View>(R.id.nav_logout).performClick()
        follow<RegistrationActivity>(main)
        // The earlier room keeps listening after the switch; startsWith is used because the rest
        // of the text carries a time.
        assertTrue(idleUntil { state.text.startsWith(app.getString(R.string.chat_room_user_last_seen)) })

        // A null status has to read offline rather than fail.
        DataBindingAdapters.setCurrentUserStatus(state, null) // a user whose status was never written
        assertEquals(app.getString(R.string.chat_room_user_offline), state.text.toString())
    }

    @Test
    fun onlyTheOtherMembersMessagesAreMarkedReadWhereTheyAreLoaded() {
        val rex = signUpWithProfile("readrex")
        val me = signUpWithProfile("readme")
        signIn("readrex")
        val his = openRoomWith(me)
        val gallery = mediaStore()
        // old.png is present for the first pick and new.png only for the second, so the two picks
        // send different files.
        gallery.add("images", "DCIM/Camera", "old.png", png(4, 4))
        pickImage(his)
        repeat(20) { send(his, "Text $it") }
        gallery.add("images", "DCIM/Camera", "new.png", png(4, 4))
        pickImage(his)
        // 22 = one image, 20 texts and one image, and none of them has been seen before me opens
        // the room.
        assertTrue(idleUntil { messages(rex, me).size == 22 })
        assertTrue(messages(rex, me).all { it.get("seen") == null })

        signIn("readme")
        val room = openFirstChat()
        send(room, "Mine")
        // Only the 20 messages of Rex's 22 that the room loaded get a mark; idleUntil waits for
        // exactly that count.
        assertTrue(idleUntil { messages(rex, me).count { it.get("seen") != null } == 20 })
        val stored = messages(rex, me)
        // Here the list runs newest first: index 0 is "Mine" and the last entry is Rex's first
        // image.
        assertNull(stored[0].get("seen")) // my own message stays unread in my view
        assertNull(stored.last().get("seen")) // the oldest image was not loaded

        // Row 0 is "Mine", so row 1 is the newest image; the browser that it opens marks the old
        // image seen.
        tap(room.findViewById(R.id.messages_recycler), 1) // the newest image opens the browser
        follow<MediaBrowserActivity>(room)
        assertTrue(idleUntil { messages(rex, me).last().get("seen") != null })
    }

    @Test
    fun recordingNeedsTheMicrophoneAndIsCancelledByDraggingAway() {
        val me = signUpWithProfile("recme")
        val rita = signUpWithProfile("recrita")
        say("recrita", me, "Talk")
        signIn("recme")
        val room = openFirstChat()
        val button = room.findViewById<View>(R.id.send_record_btn)
        touch(button, MotionEvent.ACTION_DOWN, 10f, 10f)
        // The button is held down for a second of looper time before the finger lifts, so a
        // recording is attempted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        touch(button, MotionEvent.ACTION_UP, 10f, 10f)
        val asked = shadowOf(room).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), asked.requestedPermissions.toList())
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true)
        // Robolectric shows no permission dialog, so the denial is delivered here by hand.
        room.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        assertEquals(app.getString(R.string.record_voice_rejected), ShadowToast.getTextOfLatestToast())

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val recording = holdRecordButton(room)
        // Moving down by the whole window height puts the finger far off the button, which cancels
        // the recording.
        touch(button, MotionEvent.ACTION_MOVE, 10f, 10f + room.window.decorView.height)
        releaseRecordButton(room)
        assertFalse(recording.exists())
        // Only Rita's "Talk" is stored, so the cancelled recording was neither kept nor sent.
        assertEquals(1, messages(rita, me).size)
    }
}
