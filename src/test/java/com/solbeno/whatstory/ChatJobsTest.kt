/*
 * Drives the chat screens the way a user would, starting from the app's launch: inbox, room, text,
 * voice, images, the media browser and copy. The ChatSteps helpers sign users in, open rooms from
 * an intent or from the inbox, and type and send. Each test then checks both the views and the
 * messages stored under users/<first>/chat_room/<second>/messages, where <first> is the user who
 * began the room. Only one user is signed in at a time, so tests call signIn before acting as a
 * different user. Rows are always read in adapter order.
 */
package com.solbeno.whatstory

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.exoplayer2.ui.PlayerView
import com.google.firebase.firestore.DocumentSnapshot
import com.solbeno.whatstory.ChatSteps.holdRecordButton
import com.solbeno.whatstory.ChatSteps.messages
import com.solbeno.whatstory.ChatSteps.openFirstChat
import com.solbeno.whatstory.ChatSteps.openInbox
import com.solbeno.whatstory.ChatSteps.openRoomWith
import com.solbeno.whatstory.ChatSteps.pickImage
import com.solbeno.whatstory.ChatSteps.releaseRecordButton
import com.solbeno.whatstory.ChatSteps.rows
import com.solbeno.whatstory.ChatSteps.say
import com.solbeno.whatstory.ChatSteps.selectedThumbs
import com.solbeno.whatstory.ChatSteps.send
import com.solbeno.whatstory.data.cloud.models.User
import com.solbeno.whatstory.ui.chat.details.browser.MediaBrowserActivity
import com.solbeno.whatstory.ui.chat.details.container.ChatRoomActivity
import com.solbeno.whatstory.ui.chat.list.ChatsListActivity
import com.solbeno.whatstory.ui.user.UserProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

/** Chat jobs from the app's start: inbox, chat room, text, voice, images and their browser, copy. */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {
    @get:Rule
    val appRule = AppRule()

    @Test
    fun inboxListsConversationsLiveNewestFirst() {
        val ann = signUpWithProfile("inboxann")
        // The MainActivity left running keeps Ann online; Bob never launches the app, so he stays
        // offline.
        launchApp() // Ann's phone is on: she is online
        signUpWithProfile("inboxbob")
        val me = signUpWithProfile("inboxme")
        say("inboxann", me, "Hi from Ann")
        say("inboxbob", me, "Hi from Bob")
        signIn("inboxme")
        val inbox = openInbox()
        val list = inbox.findViewById<RecyclerView>(R.id.conversations_recycler)
        assertTrue(idleUntil { rows(list).size == 2 })
        // Bob's message was sent last, so his conversation comes first.
        assertEquals(listOf("Inboxbob Tester", "Inboxann Tester"), rows(list).map { it.text(R.id.con_username) })
        assertEquals(listOf("Hi from Bob", "Hi from Ann"), rows(list).map { it.text(R.id.last_msg_content) })
        assertTrue(rows(list).all { it.findViewById<View>(R.id.new_msg).isShown && it.text(R.id.new_msg) == app.getString(R.string.chat_new_message) })
        // The state indicator shows only for Ann, the online user, in the second row.
        assertEquals(listOf(View.GONE, View.VISIBLE), rows(list).map { it.findViewById<View>(R.id.con_user_state).visibility })

        // A new message from Ann moves her conversation back to the top of the live list.
        say("inboxann", me, "Ann again")
        assertTrue(idleUntil { rows(list)[0].text(R.id.con_username) == "Inboxann Tester" })
        assertEquals("Ann again", rows(list)[0].text(R.id.last_msg_content))

        // say left Ann signed in, so the test switches back to "inboxme" before opening the room.
        signIn("inboxme")
        rows(list)[0].performClick()
        val room = follow<ChatRoomActivity>(inbox)
        // The room gets the other user as a parcelled User extra named "other".
        assertEquals(ann, room.intent.getParcelableExtra<User>("other")!!.id)
        assertTrue(idleUntil { room.findViewById<RecyclerView>(R.id.messages_recycler).childCount == 2 })
        leave(room)
        // Leaving the room after reading clears the new-message badge on Ann's row only; Bob's row
        // keeps its badge.
        assertTrue(idleUntil { !rows(list)[0].findViewById<View>(R.id.new_msg).isShown })
        assertTrue(rows(list)[1].findViewById<View>(R.id.new_msg).isShown)
        val read = messages(ann, me)[0]
        assertEquals("Ann again", read.getString("content"))
        // Reading the messages set both the delivered and seen dates on the newest stored message.
        assertTrue(read.getDate("delivered") != null && read.getDate("seen") != null)
        // Tapping the avatar opens UserProfileActivity with the user's id in "user_id".
        rows(list)[0].findViewById<View>(R.id.con_user_img).performClick()
        val profile = shadowOf(inbox).nextStartedActivity
        assertEquals(UserProfileActivity::class.java.name, profile.component!!.className)
        assertEquals(ann, profile.getStringExtra("user_id"))
    }

    @Test
    fun chatRoomShowsStatusLatestMessagesPagesOlderAndMarksThemRead() {
        val otto = signUpWithProfile("roomotto")
        launchApp()
        val me = signUpWithProfile("roomme")
        // Sends 25 messages; none of them has a seen date before "roomme" opens the room.
        say("roomotto", me, *Array(25) { "Line ${it + 1}" })
        assertEquals(0, messages(otto, me).count { it.get("seen") != null })
        signIn("roomme")
        val room = openFirstChat()
        assertEquals("Roomotto Tester", room.text(R.id.chat_room_cur_user_name))
        assertEquals(room.getString(R.string.chat_room_user_online), room.text(R.id.chat_room_cur_user_state))
        val list = room.findViewById<RecyclerView>(R.id.messages_recycler)
        assertEquals(20, list.adapter!!.itemCount)
        assertEquals("Line 25", rows(list).first { list.getChildAdapterPosition(it) == 0 }.text(R.id.con_text_msg_content))

        list.scrollToPosition(19)
        assertTrue(idleUntil { list.adapter!!.itemCount == 25 })
        list.scrollToPosition(24)
        idle()
        assertEquals("Line 1", rows(list).first { list.getChildAdapterPosition(it) == 24 }.text(R.id.con_text_msg_content))
        // All 25 messages end up with a seen date.
        assertTrue(idleUntil { messages(otto, me).count { it.get("seen") != null } == 25 })
    }

    @Test
    fun sentTextShowsInBothUsersViews() {
        val olga = signUpWithProfile("textolga")
        val me = signUpWithProfile("textme")
        say("textolga", me, "Hello")
        signIn("textme")
        val room = openFirstChat()
        send(room, "Hello back")
        val list = room.findViewById<RecyclerView>(R.id.messages_recycler)
        assertTrue(idleUntil { list.adapter!!.itemCount == 2 })
        // The editor is cleared after sending.
        assertEquals("", room.text(R.id.content_editor))
        // Olga began the room, so the messages live on her side; mine is marked as not from her side.
        val stored = messages(olga, me)
        // The "from" flag is true only for messages sent by the user who began the room.
        assertEquals(listOf("Hello back" to false, "Hello" to true), stored.map { it.getString("content") to it.getBoolean("from") })

        signIn("textolga")
        val hers = openRoomWith(me).findViewById<RecyclerView>(R.id.messages_recycler)
        // Olga's own room view shows the reply at position 0, the newest.
        assertTrue(idleUntil { hers.adapter?.itemCount == 2 })
        assertEquals("Hello back", rows(hers).first { hers.getChildAdapterPosition(it) == 0 }.text(R.id.con_text_msg_content))
    }

    @Test
    fun recordSendAndPlayVoiceMessage() {
        val vera = signUpWithProfile("voicevera")
        val me = signUpWithProfile("voiceme")
        say("voicevera", me, "Send me a voice note")
        signIn("voiceme")
        val room = openFirstChat()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The recording must be a file of its own: holdRecordButton fails unless exactly one new
        // .3gp file appears while the button is held.
        val recording = holdRecordButton(room)
        releaseRecordButton(room)
        val list = room.findViewById<RecyclerView>(R.id.messages_recycler)
        assertTrue(idleUntil { messages(vera, me).size == 2 })
        val voice = messages(vera, me).first()
        assertEquals(1L, voice.getLong("type"))
        // A duration of 1500 ms comes from the metadata that holdRecordButton registered for the
        // file. Type 1 is the type value this test expects for a voice message.
        assertEquals(1500L, voice.getLong("d"))
        assertTrue(recording.name.startsWith(voice.id))
        // The stored url points to a local file whose bytes match the recording.
        assertTrue(File(Uri.parse(voice.getString("url")).path!!).readBytes().contentEquals(recording.readBytes()))

        assertTrue(idleUntil { rows(list).any { it.findViewById<View>(R.id.con_voice_msg_player) != null } })
        val player = rows(list).firstNotNullOf { it.findViewById<PlayerView>(R.id.con_voice_msg_player) }
        player.performClick()
        idle()
        // Tapping the voice player starts playback.
        assertTrue(player.player!!.playWhenReady)
    }

    @Test
    fun sendImagesAndBrowseThemPagingAtBothEnds() {
        val ida = signUpWithProfile("imageida")
        val me = signUpWithProfile("imageme")
        say("imageida", me, "Show me")
        signIn("imageme")
        val room = openFirstChat()
        val gallery = mediaStore()
        // Each round adds one image to the device gallery, then picks the newest one, so the 13
        // picks are 13 different images.
        repeat(13) {
            gallery.add("images", "DCIM/Camera", "pick$it.png", png(4, 4))
            pickImage(room)
        }
        val list = room.findViewById<RecyclerView>(R.id.messages_recycler)
        // 14 messages are the 1 text message plus 13 images.
        assertTrue(idleUntil { messages(ida, me).size == 14 && list.adapter!!.itemCount == 14 })
        val images = messages(ida, me).filter { it.getLong("type") == 2L }
        assertEquals(13, images.size)
        // Each image is stored under images/messages/<message id>.png.
        images.forEach { assertTrue(storedFile("images/messages/${it.id}.png").exists()) }

        // Position 6 in the newest-first list is the seventh newest message; since the text is the
        // oldest message, it is also the seventh newest image.
        tap(list, 6) // the seventh newest image
        val browser = follow<MediaBrowserActivity>(room)
        val strip = browser.findViewById<RecyclerView>(R.id.media_browser_indicator_recycler)
        val pager = browser.findViewById<ViewPager>(R.id.media_browser_pager)
        // The browser's strip first loads 11 of the 13 images, with the tapped image at index 5.
        assertTrue(idleUntil { strip.adapter!!.itemCount == 11 })
        assertEquals(5, pager.currentItem)
        assertEquals(listOf(5), selectedThumbs(strip))
        // Every pager page must have its bitmap loaded.
        assertTrue(idleUntil { rows(pager).all { it.findViewById<ImageView>(R.id.media_browser_pager_img).drawable is BitmapDrawable } })

        // Scrolling to the end of the strip loads one more image (12). Scrolling to the start then
        // loads one before the current item, which shifts the current item from index 5 to 6.
        strip.scrollToPosition(10)
        assertTrue(idleUntil { strip.adapter!!.itemCount == 12 })
        strip.scrollToPosition(0)
        assertTrue(idleUntil { strip.adapter!!.itemCount == 13 })
        assertEquals(6, pager.currentItem)
        // After tapping thumb 2 and then thumb 3, the pager shows 3 and only thumb 3 is
        // highlighted.
        tap(strip, 2)
        tap(strip, 3)
        assertEquals(3, pager.currentItem)
        assertEquals(listOf(3), selectedThumbs(strip))
    }

    @Test
    fun longPressCopiesTextMessage() {
        val me = signUpWithProfile("copyme")
        signUpWithProfile("copycarl")
        say("copycarl", me, "Copy me please")
        signIn("copyme")
        val room = openFirstChat()
        val list = room.findViewById<RecyclerView>(R.id.messages_recycler)
        val row = rows(list)[0]
        // Advancing the main looper by 1 s between DOWN and UP makes the touch count as a long
        // press, which copies the text and shows a toast.
        touch(list, MotionEvent.ACTION_DOWN, row.left + 5f, row.top + 5f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        touch(list, MotionEvent.ACTION_UP, row.left + 5f, row.top + 5f)
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("Copy me please", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals(app.getString(R.string.conversation_text_msg_copied), ShadowToast.getTextOfLatestToast())
    }
}

/** Chat steps shared with ChatRulesTest. Users are signed up with signUpWithProfile(name) and named by it here. */
object ChatSteps {
    /**
     * Reads the user back from their stored document and fails if it cannot be deserialized.
     */
    fun userOf(uid: String): User = User.deserializeDocument(userDoc(uid))!!

    /** The messages of the room [first] began with [second], newest first, read from the store. */
    fun messages(first: String, second: String): List<DocumentSnapshot> =
        query("users/$first/chat_room/$second/messages").sortedByDescending { it.getDate("sent") }

    /** Opens the chat room with [uid] as the profile screen's message button does. */
    fun openRoomWith(uid: String): ChatRoomActivity =
        start(Intent(app, ChatRoomActivity::class.java).putExtra("other", userOf(uid)))

    /** [from] (a signed-up name) opens a chat with [to] and sends [texts]. */
    fun say(from: String, to: String, vararg texts: String) {
        // say leaves [from] signed in and the room open; callers sign the next user in themselves.
        signIn(from)
        val room = openRoomWith(to)
        texts.forEach { send(room, it) }
    }

    fun send(room: Activity, text: String) {
        // The short idle after typing lets the editor's listeners run before the send/record
        // button is clicked.
        room.findViewById<TextView>(R.id.content_editor).text = text
        idle(2)
        room.findViewById<ImageButton>(R.id.send_record_btn).performClick()
        idle(2)
    }

    /** Launches the app and opens the inbox from the drawer. */
    fun openInbox(): ChatsListActivity {
        val main = launchApp()
        // The inbox is the drawer row whose text is inbox_title.
        rowShowing(main.findViewById(R.id.nav_recycler), main.getString(R.string.inbox_title)).performClick()
        idle()
        return follow(main)
    }

    /** Opens the inbox's top conversation. */
    fun openFirstChat(): ChatRoomActivity {
        val inbox = openInbox()
        val list = inbox.findViewById<RecyclerView>(R.id.conversations_recycler)
        // Fails if no conversation appears in time.
        check(idleUntil { list.childCount > 0 })
        list.getChildAt(0).performClick()
        idle()
        val room = follow<ChatRoomActivity>(inbox)
        val messages = room.findViewById<RecyclerView>(R.id.messages_recycler)
        // The wait for messages is not checked, so the room is returned even if it shows none yet.
        idleUntil { messages.childCount > 0 }
        return room
    }

    /** Long-presses the send/record button; the microphone fills the recorder's file. Returns the file. */
    fun holdRecordButton(room: Activity): File {
        // Lists the .3gp files in the JVM temp directory so the new recording can be told apart
        // from earlier ones.
        val recordings = { File(System.getProperty("java.io.tmpdir")).listFiles()!!.filter { it.name.endsWith(".3gp") } }
        val before = recordings()
        touch(room.findViewById(R.id.send_record_btn), MotionEvent.ACTION_DOWN, 10f, 10f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // single() fails unless the hold created exactly one new recording.
        val recording = (recordings() - before.toSet()).single()
        recording.writeBytes(ByteArray(3000) { it.toByte() })
        // Robolectric's metadata retriever will report a duration of 1500 ms for this file.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(room, Uri.fromFile(recording)),
            MediaMetadataRetriever.METADATA_KEY_DURATION, "1500")
        return recording
    }

    fun releaseRecordButton(room: Activity) {
        touch(room.findViewById(R.id.send_record_btn), MotionEvent.ACTION_UP, 10f, 10f)
        idle()
    }

    /** Picks the newest image of the device's gallery (set up with mediaStore()) through the attach button. */
    fun pickImage(room: Activity) {
        room.findViewById<View>(R.id.con_attach_img_btn).performClick()
        idle(2)
        val gallery = openedGallery(room)
        // Opens the first folder, then picks its first image; returnResult passes the gallery's
        // result back to the room.
        tap(gallery.findViewById(R.id.folder_list_recycler), 0)
        tap(gallery.findViewById(R.id.images_list_recycler), 0)
        returnResult(gallery, room)
    }

    /**
     * Children are sorted by adapter position. For a ViewGroup that is not a RecyclerView, every
     * key is 0, so the stable sort keeps child order.
     */
    fun rows(list: ViewGroup): List<View> = (0 until list.childCount).map { list.getChildAt(it) }
        .sortedBy { (list as? RecyclerView)?.getChildAdapterPosition(it) ?: 0 }

    /**
     * A thumb counts as selected when the background of its first child is the colorOrangePeel
     * ColorDrawable. Any other kind of background fails the cast.
     */
    fun selectedThumbs(strip: RecyclerView): List<Int> = rows(strip).filter {
        ((it as ViewGroup).getChildAt(0).background as ColorDrawable).color == ContextCompat.getColor(app, R.color.colorOrangePeel)
    }.map { strip.getChildAdapterPosition(it) }
}
