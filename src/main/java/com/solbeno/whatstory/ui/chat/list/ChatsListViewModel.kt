/*
 * Backs the chat list screen: it listens to the repository's chats query, keeps the conversations
 * newest-first inside LoadState, and turns each snapshot into ChatsListState values that tell the
 * recycler which rows were inserted, moved or removed. The first read of chatsListState starts the
 * listener, and later reads hand out the whole current list again. Separate Boolean LiveData drive
 * the loading layout, retry button, problem text and move-to-first button. Recycler callbacks open
 * chats or profiles, start a listener per row for the other member and load avatars, and each
 * listener registration is kept in LoadState so retry and onCleared can remove it.
 */
package com.solbeno.whatstory.ui.chat.list

import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.QueryDocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import com.solbeno.whatstory.R
import com.solbeno.whatstory.data.cloud.models.Conversation
import com.solbeno.whatstory.data.cloud.models.ModelState
import com.solbeno.whatstory.data.cloud.models.User
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.internal.exceptions.DataNotLoadedYetException
import com.solbeno.whatstory.internal.exceptions.OtherMemberNotFoundException
import com.solbeno.whatstory.internal.exceptions.UnauthorizedAccessException
import com.solbeno.whatstory.storage.cloud.StorageManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChatsListViewModel(private val repository: FlamesCloudRepository, private val storage: StorageManager)
    : ViewModel(), ChatsListRecyclerListener {
    companion object {
        /**
         * Milliseconds, since it is passed to delay in showMoveToFirstItem.
         */
        private const val MOVE_DISPLAY_DURATION = 5000L
    }
    private lateinit var _chatsListState:MutableLiveData<ChatsListState>
    val chatsListState:LiveData<ChatsListState>
    get() {
        // Creating the LiveData here, rather than at construction, ties the start of syncing to
        // the first read of the state.
        if(!::_chatsListState.isInitialized) {
            _chatsListState = MutableLiveData()
            syncChats()
        }
        // Every read outside the error state replaces the value with the full current list, so a
        // new observer redraws all rows. On the first read this also overwrites the
        // ChatsLoadingState that syncChats just set, unless the query threw.
        if (_chatsListState.value !is ChatsListState.ChatsQueryingErrorState) initChatsRecycler()
        return _chatsListState
    }
    /**
     * The UI flags are reset before listening, so a retry starts from the loading layout with no
     * retry button or problem text.
     */
    private fun syncChats(){
        _chatsListState.value = ChatsListState.ChatsLoadingState
        displayLoadingLayout()
        displayRetryBtn(false)
        displayProblemViewer(false, null)
        try {
            val regis = repository.getChatsQuery().addSnapshotListener(::onChatsChanged)
            // The registration is stored so that onRetryClicked and onCleared can remove this
            // listener.
            loadState.addSyncListener(regis)
        }catch (exception:UnauthorizedAccessException){
            _chatsListState.value =
                ChatsListState.ChatsQueryingErrorState(exception)
        }
    }
    private val _showLoadingLayout = MutableLiveData(false)
    val showLoadingLayout:LiveData<Boolean>
    get() = _showLoadingLayout
    private fun displayLoadingLayout(display: Boolean = true){
        _showLoadingLayout.value = display
    }
    private val _showMoveToFirst = MutableLiveData(false)
    val showMoveToFirst:LiveData<Boolean>
    get() = _showMoveToFirst
    internal fun displayMoveToFirst(display:Boolean = true){ 
        _showMoveToFirst.value = display
    }
    private val _showRetryBtn = MutableLiveData(false)
    val showRetryBtn:LiveData<Boolean>
    get() = _showRetryBtn
    private fun displayRetryBtn(display:Boolean = true){
        _showRetryBtn.value = display
    }
    private val _showProblemViewer = MutableLiveData(false)
    val showProblemViewer:LiveData<Boolean>
    get() = _showProblemViewer
    private val _problemContent = MutableLiveData<Int?>()
    val problemContent:LiveData<Int?>
    get()=_problemContent
    /**
     * The content is set before the flag, so an observer reacting to the flag already finds the
     * new text.
     */
    private fun displayProblemViewer(display:Boolean = true, content:Int?){
        _problemContent.value = content
        _showProblemViewer.value = display
    }
    /**
     * Uses the backing field directly, so it never starts syncing when nothing has read
     * chatsListState yet.
     */
    fun resetToNothingState(){
        if(::_chatsListState.isInitialized) {
            _chatsListState.value = ChatsListState.DoNothingState
        }
    }
    private fun initChatsRecycler(){
        _chatsListState.value = ChatsListState.InitChatsRecyclerState(loadState.chats)
    }
    private fun onChatsChanged(querySnapshot:QuerySnapshot?, exception:FirebaseFirestoreException?){
        if(exception == null){
            // A snapshot that became empty through removals still reports changes and takes this
            // branch. A first snapshot with no documents and no changes takes the else branch and
            // only shows the start-a-conversation prompt.
            if(querySnapshot != null && (!querySnapshot.isEmpty || querySnapshot.documentChanges.isNotEmpty())){
                val add = ArrayList<Conversation>()
                val modified = ArrayList<Conversation>()
                val remove = ArrayList<QueryDocumentSnapshot>()
                querySnapshot.documentChanges.forEach {
                    val res = it.document
                    // Each state below is set one after another. An active observer receives each
                    // one as it is set, but an inactive one sees only the last.
                    when(it.type){
                        DocumentChange.Type.ADDED ->add.add(Conversation.deserializeDocument(res)!!)
                        DocumentChange.Type.MODIFIED ->modified.add(Conversation.deserializeDocument(res)!!)
                        DocumentChange.Type.REMOVED ->remove.add(res)
                    }
                }
                if(add.isNotEmpty()){
                    var pos = 0
                    val chat = add[pos]
                    val time = chat.last_message?.sent?.time ?: 0L
                    // The position comes from the first added conversation's last-message time,
                    // and the whole batch is inserted together from there.
                    pos = loadState.findChatIndex(time)
                    if(add.size > 1){
                        loadState.addChats(pos, add)
                        _chatsListState.value = ChatsListState.ChatItemRangeInsertedState(pos, add.size)
                    }else{
                        loadState.addChat(pos, chat)
                        _chatsListState.value = ChatsListState.ChatItemInsertedState(pos)
                    }
                }
                if(modified.isNotEmpty()){
                    modified.forEach {
                        val loadPos = loadState.getPosition(it.id)
                        // A change for a conversation that is not in the list gives -1 and is
                        // ignored.
                        if(loadPos in 0 until loadState.chats.size){
                            val before = loadState.chats[loadPos]
                            val lastMessageBefore = before.last_message
                            val lastMessageCur = it.last_message
                            val timeBefore = lastMessageBefore?.sent?.time ?: 0L
                            val timeCur = lastMessageCur?.sent?.time ?: 0L
                            // A row is updated only when the new last message is newer, or when it
                            // is the same message with a changed seen flag. For example, a time of
                            // 500 against a stored 400 qualifies, while a MODIFIED change with no
                            // new last message is ignored.
                            if(lastMessageCur != null && (timeCur > timeBefore || (lastMessageBefore != null
                                        && lastMessageBefore.isEquals(lastMessageCur) && lastMessageBefore.seen != lastMessageCur.seen))){
                                before.updateLastMessage(lastMessageCur)
                                // With a single chat there is nowhere to move, so the message is
                                // updated but no state is emitted.
                                if(loadState.chats.size != 1){
                                    val curPos = loadState.modifyPosition(loadPos,before, timeCur)
                                    _chatsListState.value =
                                        ChatsListState.ChatItemMovedState(loadPos, curPos, lastMessageCur.isCurUser(it.here))
                                }
                            }
                        }
                    }
                }
                if(remove.isNotEmpty()){
                    remove.forEach {
                        val pos = loadState.getPosition(it.id)
                        loadState.removeChat(pos)
                        _chatsListState.value = ChatsListState.ChatItemRemovedState(pos)
                    }
                }
                // The loading layout is hidden after the first non-empty snapshot. Later snapshots
                // leave it as it is. The empty prompt goes once a first chat arrives.
                if(_showLoadingLayout.value == true){
                    displayLoadingLayout(false)
                }
                if(querySnapshot.isEmpty){
                    displayProblemViewer(content = R.string.start_first_conversation)
                }else{
                    displayProblemViewer(false, null)
                }
            }else{
                displayProblemViewer(content = R.string.start_first_conversation)
                displayLoadingLayout(false)
            }
        }else{
            displayProblemViewer(content = R.string.gen_error_msg_content)
            displayRetryBtn()
            displayLoadingLayout(false)
        }
    }
    /**
     * Holds the ordered conversations and every listener registration. chats is the same list
     * object as _chats, exposed read-only, so it always reflects the latest changes.
     */
    data class LoadState(private val _chats:MutableList<Conversation> = ArrayList(), private val listenersRegistration:MutableList<ListenerRegistration> = ArrayList()){
        var showMoveToFirst:Boolean = false
        private val usersListeners:MutableList<ListenerRegistration> = ArrayList()
        val chats:List<Conversation> = _chats
        /**
         * Linear search by id that returns -1 when the id is null or not found.
         */
        fun getPosition(id:String?):Int{
            var res = -1
            if(id != null){
                run breaking@{
                    _chats.forEachIndexed { index, conversation ->
                        if(conversation.id == id){
                            res = index
                            return@breaking
                        }
                    }
                }
            }
            return res
        }
        /**
         * Removes the chat first so that the search for the new slot runs over the other chats.
         * For example, with times [300, 200, 100] and the chat at index 2 now at 400, the list
         * becomes [300, 200], findChatIndex(400) gives 0, and the chat is inserted at 0.
         */
        fun modifyPosition(beforeIndex:Int, chat:Conversation, sentTime:Long):Int{
            _chats.removeAt(beforeIndex)
            return findChatIndex(sentTime).let {
                _chats.add(it, chat)
                it
            }
        }
        fun removeChat(index:Int){
            _chats.removeAt(index)
        }
        fun addChat(index: Int, chat: Conversation){
            _chats.add(index, chat)
        }
        fun addChats(index: Int, chats: List<Conversation>){
            _chats.addAll(index, chats)
        }
        /**
         * Returns the first index whose last-message time is strictly older, which keeps the list
         * newest-first, and a missing time counts as 0. For example, with times [300, 200, 100],
         * 250 gives 1, 200 gives 2 so ties go after existing rows, and 50 gives 3, the size.
         */
        fun findChatIndex(sentTime:Long):Int{
            return  run breaking@{
                _chats.forEachIndexed { index, conversation ->
                    val curTime = conversation.last_message?.sent?.time ?: 0L
                    if(sentTime > curTime){
                        return@breaking index
                    }
                }
                return@breaking _chats.size
            }
        }
        fun addSyncListener(listener: ListenerRegistration){
            listenersRegistration.add(listener)
        }
        fun addUsersSyncListener(listener: ListenerRegistration){
            usersListeners.add(listener)
        }
        private fun clearChatsListeners(){
            listenersRegistration.forEach {
                it.remove()
            }
            listenersRegistration.clear()
        }
        /**
         * Each registration is removed before the lists are emptied, so no Firestore listener
         * outlives its reference.
         */
        fun clearListeners(){
            clearChatsListeners()
            usersListeners.forEach {
                it.remove()
            }
            usersListeners.clear()
        }
        fun clearChats(){
            _chats.clear()
        }

    }
    internal val loadState = LoadState()
    /**
     * Maps the other member's load state to an open or error state. An update whose new state has
     * loaded still opens the chat, and null or loading reports DataNotLoadedYetException.
     */
    override fun openChat(conversation: Conversation) {
        val otherState = conversation.otherState.value
        _chatsListState.value = when(otherState) {
            is ModelState.ModelLoadedState -> ChatsListState.OpenChatState(otherState.item!!)
            is ModelState.ModelUpdatingState -> {
                if(otherState.newState.hasLoaded){
                    ChatsListState.OpenChatState((otherState.newState as ModelState.ModelLoadedState<User>).item!!)
                }else{
                    ChatsListState.OpenChatErrorState(OtherMemberNotFoundException())
                }
            }
            is ModelState.ModelEmptyState -> ChatsListState.OpenChatErrorState(OtherMemberNotFoundException())
            is ModelState.ModelErrorState -> ChatsListState.OpenChatErrorState(otherState.exception)
            is ModelState.ModelLoadingState, null -> ChatsListState.OpenChatErrorState(DataNotLoadedYetException())
        }
    }

    override fun openUserProfile(conversation: Conversation) {
        val otherUserId = conversation.id
        // The conversation id is passed on as the user id of the profile to open.
        _chatsListState.value = if(otherUserId != null){
            ChatsListState.OpenUserProfileState(otherUserId)
        }else{
            ChatsListState.OpenUserProfileErrorState(OtherMemberNotFoundException())
        }
    }

    override fun syncChatUserState(chat: Conversation) {
        val userId = chat.id
        if(userId != null){
            // Marking the row as loading before registering means repeated binds of the same
            // conversation start only one listener.
            if(chat.otherState.value == null){
                chat.updateOtherState(ModelState.ModelLoadingState())
                // The callback replaces the other-member state on every snapshot: loaded when the
                // document exists, empty when it does not, and error when Firestore reports an
                // exception.
                val regis = repository.syncUserData(userId){ querySnapshot, exception ->
                    chat.updateOtherState(
                        if(exception == null){
                            if(querySnapshot != null && querySnapshot.exists()){
                                ModelState.ModelLoadedState(User.deserializeDocument(querySnapshot)!!)
                            }else{
                                ModelState.ModelEmptyState()
                            }
                        }else{
                            ModelState.ModelErrorState(exception)
                        }
                    )
                }
                loadState.addUsersSyncListener(regis)
            }//else already loading, listener already added to usersListeners
        }else{
            chat.updateOtherState(
                ModelState.ModelErrorState(
                    OtherMemberNotFoundException()
                )
            )
        }
    }

    override fun loadUserImage(view: ImageView, user: User) {
        // The stored image is loaded only when both the id and the image date are set, and the
        // default picture is used otherwise.
        if(user.id != null && user.img_date != null){
            storage.loadImage(view, user.id!!, 0)
        }else {
            val genInt = user.gen?.toInt()
            view.setImageResource(
                R.drawable.def_profile_pic
            )
        }
    }

    override fun clearImageLoad(imageView: ImageView) {
        storage.clearImageLoad(imageView)
    }

    fun onRetryClicked(){
        // Old listeners and chats are cleared first because a new listener's first snapshot
        // reports every document as ADDED, and the list would otherwise hold duplicates.
        loadState.clearListeners()
        loadState.clearChats()
        syncChats()
    }

    fun moveToFirst(){
        _chatsListState.value = ChatsListState.MoveToFirstClickedState
        displayMoveToFirst(false)
    }
    /**
     * The flag in loadState allows only one hide timer at a time. Calls during the window do not
     * extend it, so a button shown at 0 ms and shown again at 3000 ms still hides at 5000 ms.
     */
    fun showMoveToFirstItem(){
        displayMoveToFirst()
        if(!loadState.showMoveToFirst){
            loadState.showMoveToFirst = true
            viewModelScope.launch(Dispatchers.Default) {
                delay(MOVE_DISPLAY_DURATION)
                // LiveData values are set with setValue, so the hide step switches back to the
                // main thread.
                launch(Dispatchers.Main) {
                    displayMoveToFirst(false)
                    loadState.showMoveToFirst = false
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Removes the chats and user listeners so that no snapshot callbacks reach this ViewModel
        // after it is cleared.
        loadState.clearListeners()
    }
}
