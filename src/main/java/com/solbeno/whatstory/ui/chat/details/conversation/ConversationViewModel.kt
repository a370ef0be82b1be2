/*
 * Drives a one-to-one chat screen with another user and publishes every screen event through a
 * single LiveData of PartialState, whose currentState is overwritten and then re-posted. Reading
 * conversationState for the first time loads the conversation info. When that succeeds, the model
 * attaches a live snapshot listener to the newest messages and later pages older ones in as the
 * list scrolls. It also sends text, voice and image messages, shows local placeholders for voice
 * and image uploads, and runs voice recording from long-press and touch gestures. It keeps one
 * ExoPlayer on each VoiceMessage and stops the others when one starts playing. Most methods
 * dereference _conversationState.value with !!, and the send paths use the lateinit conversation,
 * so the conversationState getter must be read first and the info load must finish first.
 */
package com.solbeno.whatstory.ui.chat.details.conversation

import android.app.Activity
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.util.Util
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseException
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.QuerySnapshot
import com.solbeno.whatstory.R
import com.solbeno.whatstory.controllers.Permissions
import com.solbeno.whatstory.data.cloud.models.Conversation
import com.solbeno.whatstory.data.cloud.models.ImageMessage
import com.solbeno.whatstory.data.cloud.models.LoadState
import com.solbeno.whatstory.data.cloud.models.Message
import com.solbeno.whatstory.data.cloud.models.ModelState
import com.solbeno.whatstory.data.cloud.models.TextMessage
import com.solbeno.whatstory.data.cloud.models.User
import com.solbeno.whatstory.data.cloud.models.VoiceMessage
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.internal.exceptions.OtherMemberNotFoundException
import com.solbeno.whatstory.internal.exceptions.VoiceMessageDurationNotFound
import com.solbeno.whatstory.internal.keyboard.rootView
import com.solbeno.whatstory.internal.recycler.OnItemClickListener
import com.solbeno.whatstory.storage.cloud.StorageManager
import com.solbeno.whatstory.storage.provider.content.models.LocalImage
import com.solbeno.whatstory.utilities.MediaCacheUtils
import java.io.File
import kotlin.math.pow

/**
 * The view can pass this one object as its long-click listener, its touch listener, the message
 * adapter's callbacks and the item-click listener. The ViewModel carries all loading, sending and
 * recording state for the screen.
 */
class ConversationViewModel(private val repository: FlamesCloudRepository,
                            private val storage: StorageManager,
                            private val other : User,
                            private val colorScheme : IntArray?) : ViewModel(), View.OnLongClickListener, View.OnTouchListener,
    MessagesRecyclerListener, OnItemClickListener
{
    // Set only in onConversationInfoLoaded. Reading it earlier throws, so callers check
    // conversationInit first.
    lateinit var conversation : Conversation
    // Text field contents. The conversationState getter observes it to switch the send/record
    // button, and onSendMessageClicked clears it.
    val message = MutableLiveData<String>()
    override val otherState = ModelState.ModelLoadedState(other)
    // Paging flags shared by the sync path, checkForNextStories and onMessagesLoaded: loading
    // blocks overlapping requests, currentPage counts loaded pages and loadAbility turns false
    // once no older messages remain.
    private val loadState = LoadState()
    // Holds every snapshot listener added in syncConversation so that removeListeners can detach
    // them.
    private val listenerRegistrations = ArrayList<ListenerRegistration>()
    // Created lazily inside the conversationState getter, never in the constructor.
    private lateinit var _conversationState : MutableLiveData<ConversationState.PartialState>
    private val recordingState = RecordingState()
    private val imageState = ImageState()
    val permissions : Permissions by lazy { Permissions() }

    // True while the typed text is non-blank. It is passed to the cancel and end recording states
    // so the view can restore the right button.
    private var isText = false
    // Set to true by resetToLoadedState. Nothing in this class sets it back to false.
    var scrollToPositionZero = false

    // -1 means the cancel distance has not been measured yet. It is computed on the first
    // recording move and then reused.
    private var keyboardHeight = -1f

    // Emits only when the text crosses between blank and non-blank. Typing "a" and then "ab" emits
    // true once; changing it to "  " or "" emits false once.
    private fun onTextMessageChanged(ntext : String?)
    {
        val nval = !ntext.isNullOrBlank()
        if (isText != nval)
        {
            isText = nval
            conversationState.value!!.apply {
                currentState = ConversationState.ConversationSendMessageImgChangedState(nval)
                _conversationState.value = this
            }
        }
    }

    // The first read has side effects. It creates the LiveData, marks loading, emits the
    // info-loading state, requests the conversation info and starts observing message. The
    // isInitialized check limits this to one run per ViewModel.
    val conversationState : LiveData<ConversationState.PartialState>
        get()
        {
            if (!this::_conversationState.isInitialized)
            {
                _conversationState = MutableLiveData<ConversationState.PartialState>()
                loadState.loading = true
                _conversationState.value = ConversationState.PartialState(ConversationState.ConversationInfoLoadingState)
                // Throws OtherMemberNotFoundException when the other user has no id. By then
                // _conversationState already exists, so later reads do not repeat the request.
                repository.getConversationInfo(other.id ?: throw OtherMemberNotFoundException(),
                        this::onConversationInfoLoaded)
                // observeForever has no lifecycle owner, so this observer is not removed
                // automatically.
                message.observeForever(this::onTextMessageChanged)
            }
            return _conversationState
        }

    val conversationInit get() = this::conversation.isInitialized

    /**Getting conversation info [Responsible for controlling conversation state]*/
    internal fun onConversationInfoLoaded(task: Task<DocumentSnapshot>)
    {
        if (task.isSuccessful)
        {
            // A missing document still counts as a successful task. In that case toObject returns
            // null and the fallback below is used.
            val snapshot = task.result
            val res = snapshot.toObject(Conversation::class.java)?.also {
                // The document id is not a stored field, so it is copied from the snapshot.
                it.id = snapshot.id
            }
            // When no conversation document exists yet, a new one is used with here = true and the
            // other user's id, so sending still has a target.
            conversation = res ?: Conversation(here = true).also { it.id = other.id!! }
            conversationState.value!!.apply {
                // Hands any messages already held to the recycler setup together with the
                // conversation.
                currentState = ConversationState.ConversationInitRecyclerState(conversation, this.loadedState.messages)
                _conversationState.value = this
            }
            // The live listener starts only after the info load succeeds, because it needs
            // conversation.here.
            syncConversation(conversation)
        }
        else
        {
            // On failure loading is cleared and no listener is attached, so no messages will
            // arrive.
            loadState.loading = false
            conversationState.value!!.apply {
                currentState = ConversationState.ConversationInfoErrorState(task.exception)
                _conversationState.value = this
            }
        }
    }

    /**Syncing live object after getting conversation info [Responsible for controlling conversation state]*/
    private fun syncConversation(conversation: Conversation)
    {
        conversationState.value!!.apply {
            currentState = ConversationState.ConversationSyncLoadingState
            _conversationState.value = this
        }
        // If the repository returns no query, or addSnapshotListener returns null, the
        // return@apply skips registration and no sync happens.
        repository.getConversationMessages(other.id!!, conversation.here)?.apply {
            listenerRegistrations.add(addSnapshotListener(this@ConversationViewModel::onSyncConversation)
                ?: return@apply)
        }
    }

    /**Picks the message class from the "type" field of the document and sets the document id*/
    private fun deserializeMessage(document: DocumentSnapshot) : Message?
    {
        // A missing type field is treated as 0. For example, type 1 maps to VoiceMessage, 2 to
        // ImageMessage and 7 to the base Message.
        val type = document.getLong("type")?.toInt() ?: 0
        val messageClass = when (type)
        {
            0 -> TextMessage::class.java
            1 -> VoiceMessage::class.java
            2 -> ImageMessage::class.java
            else -> Message::class.java
        }
        // toObject yields null for a snapshot without data, so callers must handle null.
        return document.toObject(messageClass)?.also { it.id = document.id }
    }

    // Each snapshot lists its documentChanges. In Firestore the first snapshot reports every
    // matching document as ADDED, and later snapshots report only the differences.
    private fun onSyncConversation(changes: QuerySnapshot?, exception: FirebaseException?)
    {
        if (exception == null)
        {
            // An empty snapshot ends loading and reports an empty conversation instead of
            // resolving changes.
            if (changes != null && !changes.isEmpty)
            {
                conversationState.value!!.apply {
                    // Indices for modified and removed messages are looked up in this list before
                    // any change is applied, so they all refer to its state before the update.
                    val curStories = loadedState.messages
                    val addStories = ArrayList<Message>()
                    val modifiedStories = SparseArray<Message>()
                    val removedStories = ArrayList<Int>()

                    changes.documentChanges.forEach {

                        val storyInfo = it.document
                        when (it.type) {

                            // The !! throws if an added document cannot be deserialized.
                            DocumentChange.Type.ADDED -> addStories.add(deserializeMessage(storyInfo)!!)

                            DocumentChange.Type.MODIFIED -> {
                                val docObject = deserializeMessage(storyInfo)!!
                                val ind = curStories.indexOfFirst { story -> story.id == storyInfo.id }
                                // Modified documents that are not in the loaded list, for example
                                // from an older page not yet fetched, are ignored.
                                if (ind != -1) modifiedStories.put(ind, docObject)
                            }

                            DocumentChange.Type.REMOVED -> {
                                val ind = curStories.indexOfFirst { story -> story.id == storyInfo.id }
                                if (ind != -1) removedStories.add(ind)
                            }

                            else -> Log.e("Document Change", "Unknown Type")
                        }
                    }

                    // Removal runs from the highest index down so earlier removals do not shift
                    // the rest. With [2, 5], removing 2 first would make the old index 6 sit at 5.
                    removedStories.sortDescending()
                    // The last document of the whole snapshot becomes the paging cursor candidate.
                    // The isEmpty check above makes last() safe here.
                    resolveSyncedConversation(addStories, modifiedStories, removedStories, loadedState, changes.documents.last())
                }
            }
            else
            {
                loadState.loading = false
                conversationState.value!!.apply {
                    currentState = ConversationState.ConversationSyncEmptyState
                    _conversationState.value = this
                }
            }
        }
        else
        {
            loadState.loading = false
            conversationState.value!!.apply {
                currentState = ConversationState.ConversationSyncErrorState(exception)
                _conversationState.value = this
            }
        }
    }

    // Applies changes in a fixed order: modify, then remove, then add. The modify and remove
    // indices were computed on the list before the update, and inserting new messages at 0 first
    // would shift every one of them.
    private fun resolveSyncedConversation(addedMessages : ArrayList<Message>,
                                 modifiedMessages : SparseArray<Message>,
                                 removedMessages : ArrayList<Int>,
                                 loadedState : ConversationState.ConversationLoadedState,
                                 lastDoc: DocumentSnapshot)
    {
        val curMessages = loadedState.messages
        if (modifiedMessages.size() != 0)
        {
            val modifiedSize = modifiedMessages.size()
            for (i in 0 until modifiedSize)
            {
                val index = modifiedMessages.keyAt(i)
                // SparseArray lookup by key, which is the list index stored in onSyncConversation.
                val msg = modifiedMessages[index]

                // Guards against an index that no longer fits the list.
                if (index < curMessages.size)
                {
                    loadedState.modify(index, msg)
                    // Only modifications of the current user's own messages produce a change
                    // event. Other messages are updated in the list silently.
                    if (msg.isCurUser(conversation.here))
                    {
                        conversationState.value!!.apply {
                            currentState = ConversationState.ConversationMessageChangedState(index)
                            _conversationState.value = this
                        }
                    }
                }
            }
        }

        // Removals are applied only while currentPage is at most 1, that is, before any older page
        // has been appended.
        if (removedMessages.isNotEmpty() && loadState.currentPage <= 1)
        {
            removedMessages.forEach {
                loadedState.remove(it)
                conversationState.value!!.apply {
                    currentState = ConversationState.ConversationMessageRemovedState(it)
                    _conversationState.value = this
                }
            }
        }

        if (addedMessages.isNotEmpty())
        {
            repository.readMessages(addedMessages, conversation)
            // A batch of several new messages yields one bulk-added event. A single message yields
            // an event that says whether it is the user's own and gives the list size read after
            // the insertion.
            if (addedMessages.size > 1)
            {
                loadedState.addMessages(0, addedMessages)
                conversationState.value!!.apply {
                    currentState = ConversationState.ConversationMessagesAddedState(loadState)
                    _conversationState.value = this
                }
            }
            else
            {
                addedMessages[0].also { msg ->
                    loadedState.addMessage(0, msg)
                    val isUserMsg = msg.isCurUser(conversation.here)
                    conversationState.value!!.apply {
                        currentState = ConversationState.ConversationMessageAddedState(loadState, isUserMsg, curMessages.size)
                        _conversationState.value = this
                    }
                }
            }
        }

        // Only the first snapshot moves currentPage from 0 to 1 and ends the initial loading.
        if (loadState.currentPage == 0)
        {
            loadState.currentPage++
            loadState.loading = false
        }

        // The cursor follows the live snapshot only while on page 1. After onMessagesLoaded raises
        // currentPage to 2, the cursor belongs to paging and later snapshots leave it alone.
        if (loadState.currentPage == 1)
        {
            loadedState.lastDoc = lastDoc
        }
    }


    // Called from scrolling. It asks for the next PAGE_THRESHOLD older messages when the last
    // loaded item is visible, a cursor exists, paging is allowed and idle, and at least
    // PAGE_THRESHOLD items are shown. For example, with 20 items and item 19 visible, one request
    // starts; with 15 items, none does.
    fun checkForNextStories(lastVisibleItemPosition : Int, totalItemCount : Int)
    {
        // Returns quietly when there is no loaded state yet.
        val curState = conversationState.value?.loadedState ?: return

        if (lastVisibleItemPosition == curState.messages.size - 1 && curState.isDocInit())
        {
            if (loadState.loadAbility && !loadState.loading && totalItemCount >= PAGE_THRESHOLD)
            {
                // Set before the request so repeated scroll callbacks cannot start a second load.
                loadState.loading = true
                _conversationState.value!!.apply {
                    currentState = ConversationState.ConversationLoadingState
                    _conversationState.value = this
                }
                repository.getConversationPreviousMessages(other.id!!,
                        conversation.here,
                        curState.lastDoc,
                        PAGE_THRESHOLD.toLong(),
                        this::onMessagesLoaded)
            }
        }
    }

    /**Loading next stories uses for observing bottom position of list[Responsible for controlling conversation state]*/
    internal fun onMessagesLoaded(task : Task<QuerySnapshot>)
    {
        if (task.isSuccessful)
        {
            val result = task.result

            if (!result.isEmpty)
            {
                // Updating stories
                val curState = _conversationState.value!!.loadedState
                // Unlike the sync path, documents that fail to deserialize are dropped here
                // instead of throwing.
                val addStories = result.documents.mapNotNull {
                    deserializeMessage(it)
                }
                repository.readMessages(addStories, conversation)
                // Older messages are appended at the end, because the newest message sits at index
                // 0.
                curState.addMessages(addStories)
                // Moves the cursor to the oldest message just loaded so the next request continues
                // from it.
                curState.lastDoc = result.documents.last()

                loadState.currentPage++
                _conversationState.value!!.apply {
                    // Re-emits the full loaded state so the view can rebind the grown list.
                    currentState = loadedState
                    _conversationState.value = this
                }
            }
            else
            {
                // An empty page turns paging off for the rest of this ViewModel's life.
                loadState.loadAbility = false
                _conversationState.value!!.apply {
                    currentState = ConversationState.ConversationEmptyState
                    _conversationState.value = this
                }
            }
        }
        else
        {
            _conversationState.value!!.apply {
                currentState = ConversationState.ConversationErrorState(task.exception)
                _conversationState.value = this
            }
        }
        // Cleared on every outcome so a failed page can be requested again on the next scroll.
        loadState.loading = false
    }

    // Sets currentState back to the loaded state and raises scrollToPositionZero. The value is not
    // re-posted, so observers see the change only with the next emission.
    fun resetToLoadedState()
    {
        if (this::_conversationState.isInitialized)
        {
            _conversationState.value?.apply {
                scrollToPositionZero = true
                currentState = loadedState
            } ?: return
        }
    }

    // Uses the file and document prepared when recording started. A duration is found only when
    // recordFile exists, and recordFile and doc are always set together, so reaching
    // recordingState.doc is safe. A placeholder is shown at index 0 at once and removed when the
    // upload finishes.
    fun sendVoiceMessage(context: Context)
    {
        val duration = recordingState.getRecordDuration(context)
        if (duration != null)
        {
            // Size in bytes of the recorded file.
            val size = recordingState.recordFile.length()
            val localMsg = VoiceMessage(recordingState.recordFile.path, "3gp", duration, size, conversation.here,
                1)

            // Assigning the result of apply re-posts the same PartialState with the placeholder
            // added.
            _conversationState.value = _conversationState.value?.apply {
                loadedState.addMessage(0, localMsg)
                currentState = ConversationState.ConversationMessageAddedState(loadState,
                    localMsg.isCurUser(conversation.here), loadedState.messages.size)
            }

            // The object is stored under the message document id with a .3gp extension. The first
            // lambda forwards an exception to the voice error handler, and the trailing one
            // receives the upload task.
            storage.uploadMessage(1, recordingState.recordFileUri, "${recordingState.doc.id}.3gp",
                { onSendVoiceMessageError(it) })
                { task ->
                    localMsg.player?.release()
                    // The placeholder's player is released first so no playback continues from a
                    // removed item.
                    localMsg.player = null
                    removeLocalMessage(localMsg)

                    if (task.isSuccessful)
                    {
                        val uri = task.result
                        // Passes whether the conversation has no last message yet, so the
                        // repository can treat this as the first message.
                        repository.sendVoiceMessage(recordingState.doc, uri, other.id!!,
                            duration, size, conversation.here!!, conversation.last_message==null)
                        { sendTask ->
                            if (sendTask.isSuccessful)
                            {
                                // last_message is updated locally only for the first message,
                                // mirroring the flag sent above.
                                if (conversation.last_message == null)
                                    conversation.last_message = localMsg
                            }
                            else
                            {
                                onSendVoiceMessageError(sendTask.exception)
                            }
                        }
                    }
                    else
                    {
                        onSendVoiceMessageError(task.exception)
                    }
                }
        }
        else
        {
            onSendVoiceMessageError(VoiceMessageDurationNotFound())
        }
    }

    // Does nothing until the conversation info is loaded. The placeholder has an empty url and
    // carries localUri, so loadImageMessage draws it from the device.
    fun sendImageMessage(image : LocalImage)
    {
        if (conversationInit)
        {
            val localMsg = ImageMessage("", image.ext, image.size,
                    conversation.here,
                    2).also {
                        it.localUri = image.uri
                    }

            _conversationState.value = _conversationState.value?.apply {
                loadedState.addMessage(0, localMsg)
                currentState = ConversationState.ConversationMessageAddedState(loadState,
                        localMsg.isCurUser(conversation.here), loadedState.messages.size)
            }
            // If createMsgDoc returns null, the apply block below is skipped and no upload starts.
            imageState.doc = repository.createMsgDoc(conversation.here, other.id)
            imageState.doc?.apply {
                val doc = this

                // The stored file name is the document id plus the image's own extension, for
                // example "abc.jpg".
                storage.uploadMessage(2, image.uri, "${doc.id}.${image.ext}",
                        { onSendImageMessageError(it) })
                        { task ->
                            removeLocalMessage(localMsg)
                            if (task.isSuccessful)
                            {
                                repository.sendImageMessage(doc, other.id!!, "", image.ext, image.size,
                                        conversation.here!!, conversation.last_message==null)
                                { sendTask ->
                                    if (sendTask.isSuccessful)
                                    {
                                        if (conversation.last_message == null)
                                            conversation.last_message = localMsg
                                    }
                                    else
                                    {
                                        onSendImageMessageError(sendTask.exception)
                                    }
                                }
                            }
                            else
                            {
                                onSendImageMessageError(task.exception)
                            }
                        }
            }
        }
    }

    /**
     * Takes an uploaded message's placeholder out of the list and tells the adapter where it was.
     */
    private fun removeLocalMessage(localMsg : Message)
    {
        _conversationState.value?.apply {
            // The index is read before removal, because afterwards indexOf would return -1 and the
            // view could not be told the position.
            val index = loadedState.messages.indexOf(localMsg)
            loadedState.remove(localMsg)
            // A placeholder that is already gone produces no event.
            if (index != -1)
            {
                currentState = ConversationState.ConversationMessageRemovedState(index)
                _conversationState.value = this
            }
        }
    }

    internal fun onSendVoiceMessageError(ex : Exception?)
    {
        _conversationState.value!!.apply {
            currentState = ConversationState.ConversationSendVoiceErrorState(ex)
            _conversationState.value = this
        }
    }

    internal fun onSendImageMessageError(ex : Exception?)
    {
        _conversationState.value!!.apply {
            currentState = ConversationState.ConversationSendImageErrorState(ex)
            _conversationState.value = this
        }
    }

    // Detaches every snapshot listener added by syncConversation.
    fun removeListeners()
    {
        listenerRegistrations.forEach {
            it.remove()
        }
    }

    // Text messages get no placeholder. The field is cleared before the request, which also makes
    // onTextMessageChanged switch back to the record button. On failure only an error state is
    // emitted and the text is not put back.
    fun onSendMessageClicked()
    {
        val text = message.value
        if (conversationInit && !text.isNullOrBlank())
        {
            message.value = ""
            repository.sendMessage(other.id!!, text,
                conversation.here!!, conversation.last_message==null)
            { task ->
                if (task.isSuccessful)
                {
                    if (conversation.last_message == null)
                        // A local TextMessage is built for the first message because nothing else
                        // here holds the sent copy.
                        conversation.last_message = TextMessage(text, conversation.here, 0)
                }
                else
                {
                    _conversationState.value!!.apply {
                        currentState = ConversationState.ConversationSendErrorState(task.exception)
                        _conversationState.value = this
                    }
                }
            }
        }
    }

    fun onAttachImageClicked()
    {
        if (conversationInit)
        {
            _conversationState.value!!.apply {
                currentState = ConversationState.ConversationAttachImageClickedState
                _conversationState.value = this
            }
        }
    }

    // Only the record button is handled. Returning true consumes its long press, and any other
    // view returns false. The context must be an AppCompatActivity that holds a fragment tagged
    // "conversation", because the permission request runs through that fragment.
    override fun onLongClick(v: View?): Boolean
    {
        when (v?.id)
        {
            /**recordButton*/
            2131362725 -> {
                // A long press during a running recording does nothing.
                if (!recordingState.isRecordRunning)
                {
                    (v!!.context as AppCompatActivity).supportFragmentManager
                        .findFragmentByTag("conversation")?.apply {

                            permissions.getRecordPermission(this)
                        {
                            // The recording state is set only after the permission callback runs,
                            // so denying permission leaves recording off.
                            conversationState.value!!.apply {
                                recordingState.apply {
                                    isRecordRunning = true

                                    // Without loaded conversation info, no record file is created,
                                    // so getRecordPath returns null and the emitted state carries
                                    // conversationInit = false.
                                    if (conversationInit)
                                        setRecordFile(repository.createMsgDoc(conversation.here, other.id))
                                }

                                currentState = ConversationState.ConversationRecordVoiceMessageState(conversationInit,
                                    recordingState.getRecordPath())

                                _conversationState.value = this
                            }

                        }
                    }
                }
            }

            else -> return false
        }
        return true
    }

    // Always returns false so the view keeps its own touch handling, including long-press
    // detection. DOWN stores the start point, a MOVE farther than the threshold cancels recording,
    // and UP ends it. For example, with a 2000 px root view the threshold is 800, so moving from
    // (100, 1900) to (100, 1000), which is 900, cancels.
    override fun onTouch(v: View?, event: MotionEvent?): Boolean
    {
        val curX = event?.x
        val curY = event?.y

        when (event?.action)
        {
            // The start point is stored on every press, before any long press begins a recording.
            MotionEvent.ACTION_DOWN -> recordingState.setPosition(curX, curY)

            MotionEvent.ACTION_MOVE -> if (recordingState.isRecordRunning)
            {
                val distance = recordingState.getDistance(curX, curY)
                if (distance != null)
                {
                    if (keyboardHeight == -1f)
                        // The threshold is 40% of the root view's height, measured once and
                        // cached.
                        keyboardHeight = (v!!.context as Activity).rootView.rootView.height * 0.4f

                    if (distance > keyboardHeight)
                    {
                        conversationState.value!!.apply {
                            // resetState clears the start point, so later MOVE events get a null
                            // distance and do nothing.
                            recordingState.resetState()
                            currentState = ConversationState.ConversationCancelRecordMessageState(isText)
                            _conversationState.value = this
                        }
                    }
                }
            }

            MotionEvent.ACTION_UP -> if (recordingState.isRecordRunning)
            {
                conversationState.value!!.apply {
                    recordingState.resetState()
                    // Ends the gesture only. Sending or deleting the file is left to
                    // sendVoiceMessage and deleteRecordFile.
                    currentState = ConversationState.ConversationEndRecordMessageState(isText)
                    _conversationState.value = this
                }
            }

            else -> return false
        }
        return false
    }

    fun deleteRecordFile()
    {
        recordingState.deleteRecordFile()
    }

    // Holds the recording flag, the touch start point and the file/document pair for one
    // recording. Both setRecordFile overloads assign doc and recordFile together, so an
    // initialized recordFile means doc is initialized as well.
    data class RecordingState(var isRecordRunning : Boolean = false,
                              private var x : Float? = null,
                              private var y : Float? = null)
    {
        lateinit var recordFile : File
            private set
        lateinit var doc : DocumentReference
            private set

        /**
         * Null until a record file has been chosen.
         */
        fun getRecordPath() = if (this::recordFile.isInitialized)
            Uri.fromFile(recordFile).path else null

        fun getPosition() = "(x= $x , y= $y)"

        /**
         * Returns the duration in milliseconds as reported by MediaMetadataRetriever. It is null
         * when the file is missing or empty, when the key is absent or not numeric, and when
         * reading throws. The retriever is released in every case.
         */
        fun getRecordDuration(context: Context) : Long?
        {
            return if (this::recordFile.isInitialized && recordFile.exists() && recordFile.length() != 0L)
            {
                val media = MediaMetadataRetriever()
                try {
                    media.setDataSource(context, Uri.fromFile(recordFile))
                    media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
                }
                catch (e: Exception) { null }
                finally { media.release() }
            }
            else
                null
        }

        /**
         * Reading this before a file is set throws UninitializedPropertyAccessException, because
         * recordFile is lateinit.
         */
        val recordFileUri get() = Uri.fromFile(recordFile)

        /**
         * Names the file after the document id inside the given folder. If either argument is
         * null, the previous file and document stay in place.
         */
        fun setRecordFile(folder : File?, doc : DocumentReference?)
        {
            if (folder != null && doc != null)
            {
                this.doc = doc
                recordFile = File(folder, "${doc.id}.3gp")
            }
        }

        fun setRecordFile(doc : DocumentReference?)
        {
            if (doc != null)
            {
                this.doc = doc
                // createTempFile creates an empty file in the default temp directory at once. That
                // is why getRecordDuration also checks for a non-zero length.
                recordFile = File.createTempFile(doc.id, ".3gp")
            }
        }

        fun deleteRecordFile()
        {
            // Any existing file is deleted, including an empty one.
            if (this::recordFile.isInitialized && recordFile.exists())
                recordFile.delete()
        }

        /**
         * The file and document are kept so a finished recording can still be sent or deleted.
         */
        fun resetState()
        {
            isRecordRunning = false
            x = null
            y = null
        }

        /**
         * Null coordinates are ignored and keep the previous start point.
         */
        fun setPosition(x : Float?, y : Float?)
        {
            if (x != null && y != null)
            {
                this.x = x
                this.y = y
            }
        }

        /**
         * Returns null when either the stored start point or the new point is missing. For
         * example, from (0, 0) to (3, 4) it returns 5.
         */
        fun getDistance(oth_x : Float?, oth_y : Float?) : Float?{
            // sqrt((oth_x - x)^2 + (oth_y - y)^2)
            return this.x?.let { curX ->
                (this.y?.let {
                    if (oth_x != null && oth_y != null)
                        Math.sqrt(
                            ((curX - oth_x).toDouble().pow(2).toFloat() + (it - oth_y).toDouble().pow(2).toFloat()).toDouble()
                        ).toFloat()
                    else
                        null
                })
            }
        }
    }

    // Holds the message document created for the most recent image upload. Each sendImageMessage
    // call replaces it.
    data class ImageState(private var _doc : DocumentReference? = null)
    {
        var doc : DocumentReference?
            get() = _doc
            set(value) { _doc = value }

        fun resetDoc()
        {
            _doc = null
        }
    }

    // Index in the message list of the voice message that started playing last. pauseVoiceMsg
    // checks it against the list bounds before use.
    private var lastPlayedVoice : Int? = null

    /**Method initializes view with voice message and helps controlling audio*/
    override fun initPlayer(playerView: PlayerView, msg: VoiceMessage)
    {
        if (msg.player != null)
        {
            playerView.player = msg.player
            msg.player?.playbackState
        }
        else
        {
            val context = playerView.context
            SimpleExoPlayer.Builder(context).build().apply {
                playerView.player = this
                val uri = Uri.parse(msg.url)

                // Sent messages stream their url through the disk cache. Unsent placeholders play
                // the local file path directly.
                val mediaSource = if (msg.isMsgSent) prepareOnlineVersion(uri, context)
                else prepareOfflineVersion(uri, context)

                setMediaSource(mediaSource)

                addListener(MessagePlayerEventListener(msg, this@ConversationViewModel))
                prepare()
                msg.player = this
            }
        }
    }

    private fun prepareOnlineVersion(url : Uri, context: Context) : ProgressiveMediaSource
    {
        return ProgressiveMediaSource.Factory(wrapInCache(DefaultHttpDataSource.Factory(), context))
            .createMediaSource(MediaItem.fromUri(url))
    }

    // DefaultDataSourceFactory resolves file, content and http URIs, so a local recording path
    // plays without network access.
    private fun prepareOfflineVersion(url : Uri, context: Context) : ProgressiveMediaSource
    {
        return ProgressiveMediaSource.Factory(DefaultDataSourceFactory(context,
            Util.getUserAgent(context, "com.solbeno.whatstory")))
            .createMediaSource(MediaItem.fromUri(url))
    }

    private fun wrapInCache(upstream: DataSource.Factory, context: Context) : CacheDataSource.Factory
    {
        // Uses the external cache directory when external storage is writable and that directory
        // exists, otherwise the internal cache, with a "media" subfolder in either case.
        val mediaDirectory = File((if (Permissions.isExternalStorageWritable()) context.getExternalCacheDir()
        else null) ?: context.getCacheDir(), "media")
        val cache = MediaCacheUtils.getCache(mediaDirectory, context.getApplicationContext())
        return CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(upstream)
    }

    // Records which voice message started and sets playWhenReady to false on every other voice
    // player, so only one plays at a time.
    override fun onVoiceStartPlaying(message : VoiceMessage)
    {
        conversationState.value?.loadedState?.messages?.apply {
            lastPlayedVoice = indexOf(message)
            forEachIndexed { index, msg ->
                if (index != lastPlayedVoice && msg is VoiceMessage)
                {
                    msg.player?.apply {
                        playWhenReady = false
                        playbackState
                    }
                }
            }
        }
    }

    fun pauseVoiceMsg()
    {
        val messages = conversationState.value?.loadedState?.messages
        if (messages != null && lastPlayedVoice != null && lastPlayedVoice!! >=0 && lastPlayedVoice!! < messages.size)
        {
            (messages[lastPlayedVoice!!] as? VoiceMessage)?.apply {
                this.player?.apply {
                    playWhenReady = false
                    playbackState
                }
            }
        }
    }

    // Releases every player held by loaded voice messages and clears the field, so initPlayer
    // builds a new one on the next bind.
    fun releaseVoices()
    {
        conversationState.value?.loadedState?.messages?.forEach { msg ->
            if (msg is VoiceMessage && msg.player!=null)
            {
                msg.player?.release()
                msg.player = null
            }
        }
    }

    override fun loadImageMessage(view: ImageView, message: ImageMessage)
    {
        // Placeholders with a local uri are drawn from the device with Glide. Other image messages
        // are loaded through storage by displayName.
        message.localUri?.let {
            Glide.with(view.context)
                .load(it)
                .placeholder(R.color.colorSilver)
                .into(view)
        } ?: storage.loadImage(view, message.displayName, 6)
    }

    override fun loadUserImage(view: ImageView, user: User)
    {
        // The remote picture is requested only when the user has both an id and img_date.
        // Otherwise the default picture is shown.
        if (user.id != null && user.img_date != null)
        {
            storage.loadImage(view, user.id!!, 0)
        }
        else
        {
            view.setImageResource(R.drawable.def_profile_pic)
        }
    }

    override fun clearImageLoad(imageView: ImageView)
    {
        storage.clearImageLoad(imageView)
    }

    // Only image messages (type 2) whose sent value is set open the media state. A new
    // PartialState is built that keeps the same loaded state.
    override fun onClick(view: View, position: Int)
    {
        val loadedState = conversationState.value?.loadedState ?: return
        val item = loadedState.messages[position]

        when (item.type)
        {
            2 -> {
                if (item.sent != null)
                {
                    _conversationState.value = ConversationState.PartialState(
                        ConversationState.ConversationMediaMessageClickedState(item as ImageMessage,
                        conversation, other), loadedState)
                }
            }
        }
    }

    // Only text messages (type 0) react to a long press on the item.
    override fun onLongClick(view: View, position: Int)
    {
        val loadedState = conversationState.value?.loadedState ?: return
        val item = loadedState.messages[position]

        when (item.type)
        {
            0 -> {
                _conversationState.value = ConversationState.PartialState(
                    ConversationState.ConversationTextMessageLongClickedState(item as TextMessage), loadedState)
            }
        }
    }

    companion object
    {
        // Sets the page size for loading older messages and the minimum shown item count before
        // paging starts.
        private const val PAGE_THRESHOLD = 20
    }
}
