/*
 * Shows one chat conversation: it reads the other user and an optional color scheme from its
 * arguments, builds a ConversationViewModel through a DI-provided factory and observes that
 * model's stream of partial states. render unwraps each partial state and hands the concrete state
 * to a handler that updates the messages RecyclerView, switches the send/record button, runs a
 * MediaRecorder, copies text to the clipboard or opens the gallery or media browser. The view
 * model is also the listener for the send button, recycler item touches and adapter callbacks, so
 * user input goes to it and returns as new states. Sound-effect players are created on attach,
 * recreated on resume if missing and released on stop, and the recycler is built only once the
 * view model reports an initialized conversation.
 */
package com.solbeno.whatstory.ui.chat.details.conversation

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Bundle
import android.transition.TransitionManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.DataBindingUtil
import androidx.emoji.widget.EmojiEditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solbeno.whatstory.R
import com.solbeno.whatstory.controllers.Permissions
import com.solbeno.whatstory.data.cloud.models.Conversation
import com.solbeno.whatstory.data.cloud.models.ImageMessage
import com.solbeno.whatstory.data.cloud.models.LoadState
import com.solbeno.whatstory.data.cloud.models.Message
import com.solbeno.whatstory.data.cloud.models.TextMessage
import com.solbeno.whatstory.data.cloud.models.User
import com.solbeno.whatstory.databinding.FragmentConversationBinding
import com.solbeno.whatstory.internal.exceptions.OtherMemberNotFoundException
import com.solbeno.whatstory.internal.keyboard.KeyboardVisibilityEventListener
import com.solbeno.whatstory.internal.recycler.RecyclerTouchListener
import com.solbeno.whatstory.storage.provider.content.models.LocalImage
import com.solbeno.whatstory.ui.chat.details.browser.MediaBrowserActivity
import com.solbeno.whatstory.ui.gallery.media.container.MediaGalleryActivity
import com.solbeno.whatstory.ui.gallery.media.container.MediaGallerySettings

import java.io.IOException

import org.kodein.di.DIAware
import org.kodein.di.factory
import org.kodein.di.android.x.closestDI

class ConversationFragment : Fragment(), DIAware, KeyboardVisibilityEventListener.Callback {

    //DI
    override val di by closestDI()
    /**
     * Kodein factory that maps a ConversationViewModelFactoryParams to a
     * ConversationViewModelFactory; initUi calls it with the other user and color scheme, then
     * hands the result to ViewModelProvider.
     */
    private val viewModelFactoryInstanceFactory by factory<ConversationViewModelFactoryParams, ConversationViewModelFactory>()

    /**
     * Assigned in initUi during onCreateView; onDestroy and onDetach check isInitialized because
     * they can run without it.
     */
    private lateinit var viewModel: ConversationViewModel

    /**
     * Adapter and layout manager are created only in initMessagesRecycler, which may run well
     * after the view exists, so code that can run earlier (showLoadedData,
     * onKeyboardVisibilityChanged, onDestroy) guards with isInitialized.
     */
    private lateinit var mMessagesAdapter: MessagesRecyclerAdapter
    private lateinit var mLayoutManager: LinearLayoutManager

    /**
     * Sound players are nullable because onStop releases and nulls them, and MediaPlayer.create
     * returns null when it cannot create a player; every start() goes through a safe call.
     */
    private var mMessageSend: MediaPlayer? = null
    private var mMessageReceive: MediaPlayer? = null
    private var startRecording: MediaPlayer? = null
    private var endRecording: MediaPlayer? = null
    private var cancelRecording: MediaPlayer? = null

    /**
     * Non-null only while a voice message is being recorded, from startRecordingVoiceMessage until
     * stopRecording or onStop.
     */
    private var recorder: MediaRecorder? = null

    companion object {
        private const val LOG_TAG = "ConversationTracing"
        const val OTHER = "other"
        const val COLOR_SCHEME = "color_scheme"
        private const val MESSAGE_CLIP_DATA_LABEL = "Message"

        @JvmStatic
        fun newInstance(other: User, colorScheme: IntArray?) = ConversationFragment().apply {
            arguments = Bundle().apply {
                putParcelable(OTHER, other)
                putIntArray(COLOR_SCHEME, colorScheme)
            }
        }
    }

    /**Life cycle*/

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Players created here are released in onStop and rebuilt in onResume, so they exist only
        // while the fragment is started.
        initSoundEffects()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        val view =
            DataBindingUtil.inflate<FragmentConversationBinding>(
                inflater,
                R.layout.fragment_conversation,
                container,
                false
            )

        // initUi must run before the binding receives the model, because initUi is where viewModel
        // is assigned.
        initUi()

        // The lifecycle owner lets the binding observe LiveData exposed by the model.
        view.lifecycleOwner = this
        view.model = viewModel

        return view.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initListeners reads the fragment's view with !!, so it has to run here, after
        // onCreateView has returned the root.
        initListeners()
    }

    override fun onResume() {
        super.onResume()

        // A fresh KeyboardVisibilityEventListener is built on every resume.
        initKeyboardListener()

        // onStop nulls all five players together, so after a stop and restart both fields are null
        // and the whole set is recreated; on the first resume after onAttach they are already set
        // and nothing is done.
        if(mMessageSend == null && cancelRecording == null){
            initSoundEffects()
        }
    }

    /**Initialization*/

    private fun initUi() {
        //Init viewModel

        val bundle = requireArguments()
        val other = bundle.getParcelable<User>(OTHER) ?: throw OtherMemberNotFoundException()
        val colorScheme = bundle.getIntArray(COLOR_SCHEME)
        val conversationViewModelFactoryParams =
            ConversationViewModelFactoryParams(other, colorScheme)

        // Cancels the chat notification posted with the other user's id as its tag, so opening the
        // chat dismisses it.
        clearChatNotification(other)

        viewModel = ViewModelProvider(this, viewModelFactoryInstanceFactory(conversationViewModelFactoryParams)).get(
            ConversationViewModel::class.java)

        viewModel.resetToLoadedState()

        val observer: Observer<ConversationState.PartialState> = Observer {
            render(it)
        }

        // The observer is attached with the fragment, not its view lifecycle, as owner, so it
        // survives view recreation; the hasObservers check stops a second onCreateView on the same
        // view model from adding a duplicate that would render every state twice.
        viewModel.conversationState.apply {
            if(!hasObservers()) observe(this@ConversationFragment, observer)
        }
    }

    private fun render(partialState: ConversationState.PartialState){
        // currentState may itself be a PartialState; the recursion peels layers until a concrete
        // state remains, e.g. Partial(Partial(Loading)) reaches showLoadingUi on the third call.
        val currentState = partialState.currentState

        if(currentState is ConversationState.PartialState){
            render(currentState)
            return
        }

        // Many states have empty branches and change nothing here, and the PartialState branch
        // cannot be reached after the check above.
        when (currentState) {
            is ConversationState.PartialState -> {}
            ConversationState.ConversationOfflineState -> {}
            ConversationState.ConversationOnlineState -> {}
            ConversationState.ConversationInfoLoadingState -> {}
            is ConversationState.ConversationInfoErrorState -> {}
            ConversationState.ConversationLoadingState -> showLoadingUi()
            is ConversationState.ConversationLoadedState -> showLoadedData(currentState.messages)
            ConversationState.ConversationEmptyState -> showLoadingUi(false)
            is ConversationState.ConversationErrorState -> displayErrorData(currentState.exception)
            is ConversationState.ConversationInitRecyclerState -> initMessagesRecycler(currentState.conversation,currentState.messages)
            is ConversationState.ConversationRecordVoiceMessageState -> {
                // Reads the editor text at the moment recording starts; !! throws if the view is
                // gone.
                val textBeforeRecording = view?.findViewById<EmojiEditText>(R.id.content_editor)!!.text.toString()
                startRecordingVoiceMessage(textBeforeRecording,currentState.conversationInit,currentState.recordPath)
            }
            is ConversationState.ConversationCancelRecordMessageState -> cancelRecordingVoiceMessage(currentState.isText)
            is ConversationState.ConversationEndRecordMessageState -> endRecordingVoiceMessage(currentState.isText)
            ConversationState.ConversationSyncLoadingState -> {}
            ConversationState.ConversationSyncEmptyState -> {}
            is ConversationState.ConversationSyncErrorState -> {}
            is ConversationState.ConversationMessageChangedState -> onMessageChanged(currentState.position)
            is ConversationState.ConversationMessageRemovedState -> onMessageRemoved(currentState.position)
            is ConversationState.ConversationMessageAddedState -> {
                val loadState = currentState.loadState
                val fromUser = currentState.fromUser
                val size = currentState.size
                onMessageAdded(loadState,fromUser,size)
            }
            is ConversationState.ConversationMessagesAddedState -> {
                val loadState = currentState.loadState
                onMessagesAdded(loadState)
            }
            is ConversationState.ConversationSendErrorState -> {}
            is ConversationState.ConversationSendVoiceErrorState -> {}
            is ConversationState.ConversationSendMessageImgChangedState -> {
                val isText = currentState.isText
                onSendMessageImgChangedState(isText)
            }
            ConversationState.ConversationAttachImageClickedState -> onAttachImageClicked()
            is ConversationState.ConversationSendImageErrorState -> {}
            is ConversationState.ConversationMediaMessageClickedState -> {
                val mediaMessage = currentState.mediaMessage
                val theConversation = currentState.conversation
                val otherUser = currentState.otherUser

                onMediaMessageClicked(mediaMessage,theConversation,otherUser)
            }
            is ConversationState.ConversationTextMessageLongClickedState -> {
                val textMessage = currentState.textMessage

                onTextMessageLongClicked(textMessage)
            }
        }
    }
   /**Actions*/
   private fun onTextMessageLongClicked(textMessage: TextMessage){

       // setPrimaryClip replaces whatever the clipboard held before with the message content.
       val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
       val clip = ClipData.newPlainText(MESSAGE_CLIP_DATA_LABEL,textMessage.content)

       clipboard.setPrimaryClip(clip)

       Toast.makeText(context, R.string.conversation_text_msg_copied, Toast.LENGTH_SHORT).show()

   }

    private fun onMediaMessageClicked(mediaMessage: ImageMessage,conversation: Conversation,otherUser: User){
        // The cast throws ClassCastException if the host activity is not an AppCompatActivity.
        MediaBrowserActivity.browseMedia(requireActivity() as AppCompatActivity, conversation = conversation, otherUser = otherUser, mediaMsg = mediaMessage)
    }

    private fun onAttachImageClicked(){

        // The gallery opens without cropping, and because this fragment is passed in, the chosen
        // image comes back through onActivityResult under IMAGE_GALLERY_REQUEST_CODE.
        val mediaGalerySettings = MediaGallerySettings(cropMedia = false, cropType = 0)

        MediaGalleryActivity.openImageGallery(fragment = this@ConversationFragment,
            settings = mediaGalerySettings, activity = requireActivity())
    }

    /**
     * The same button sends and records: isText true shows the message icon, false the microphone.
     */
    private fun onSendMessageImgChangedState(isText: Boolean) {

        view?.findViewById<ImageButton>(R.id.send_record_btn)!!.setImageResource(
            if (isText) R.drawable.ic_message_white_24dp
            else R.drawable.ic_keyboard_voice_white_24dp)

    }

    private fun initSoundEffects() {

        mMessageSend = MediaPlayer.create(
            context,
            R.raw.message_send)

        mMessageReceive =
            MediaPlayer.create(context, R.raw.message_recieve)

        startRecording = MediaPlayer.create(context, R.raw.start_recording)
        endRecording = MediaPlayer.create(context, R.raw.end_recording)
        cancelRecording = MediaPlayer.create(context, R.raw.cancel_recording)

    }

    /**
     * No sound plays when size is 0. The list is reversed, so item 0 is the newest message at the
     * bottom. It scrolls to it on the first page, for the user's own message, or when the first
     * fully visible index is below 7: at index 3 an incoming message jumps the list, at index 12
     * it stays where the user is reading.
     */
    private fun onMessageAdded(loadState: LoadState, fromUser: Boolean, size: Int) {

        //Play sound effects
        if (size != 0) {
            if (fromUser) mMessageSend?.start() else mMessageReceive?.start()
        }

        mMessagesAdapter.notifyItemInserted(0)
        mMessagesAdapter.notifyDataSetChanged()

        //Scroll to last messages if the conversation starts or user is nearly at position number one

        if (loadState.currentPage == 0 || fromUser || mLayoutManager.findFirstCompletelyVisibleItemPosition() < 7) mLayoutManager.scrollToPosition(
            0)

    }

    /**
     * Same scroll rule as onMessageAdded but with a threshold of 5 and no own-message case, so a
     * batch loaded while the user reads older messages does not pull them away.
     */
    private fun onMessagesAdded(loadState: LoadState) {
        mMessagesAdapter.notifyDataSetChanged()
        //Scroll to last messages if the conversation starts
        if (loadState.currentPage == 0 || mLayoutManager.findFirstCompletelyVisibleItemPosition() < 5) mLayoutManager.scrollToPosition(
            0)
    }

    private fun onMessageChanged(position: Int) {
        mMessagesAdapter.notifyItemChanged(position)
    }

    private fun onMessageRemoved(position: Int) {
        mMessagesAdapter.notifyItemRemoved(position)
    }

    /**
     * The view model itself is the long-click and touch listener, so it decides when recording
     * starts, ends or is cancelled and reports back through the Record, End and Cancel states.
     */
    private fun initListeners() {
        view?.findViewById<ImageButton>(R.id.send_record_btn)!!.apply {
            setOnLongClickListener(viewModel)
            setOnTouchListener(viewModel)
        }
    }

    private fun clearChatNotification(other: User) {
        // Does nothing when the fragment has no context.
        NotificationManagerCompat.from(context ?: return).cancel(other.id, 213)
    }

    private fun initKeyboardListener() {
        KeyboardVisibilityEventListener(requireActivity() as AppCompatActivity, this)
    }

    override fun onKeyboardVisibilityChanged(visible: Boolean) {

        // Showing the keyboard shrinks the list; if the user is within the first 10 items, i.e.
        // near the newest messages, it snaps back to item 0 so they stay visible.
        if(visible && ::mLayoutManager.isInitialized){
            if (mLayoutManager.findFirstCompletelyVisibleItemPosition() < 10) mLayoutManager.scrollToPosition(
                0)
        }
    }

    /**
     * reverseLayout together with stackFromEnd draws item 0 at the bottom and fills the list
     * upward, as a chat does. The cast throws if the view model does not implement
     * MessagesRecyclerListener.
     */
    private fun initMessagesRecycler(conversation: Conversation,messages: List<Message>) {

       mLayoutManager = LinearLayoutManager(activity)

        // Add layout manager properties
        mLayoutManager.reverseLayout = true
        mLayoutManager.stackFromEnd = true
        mLayoutManager.isSmoothScrollbarEnabled = true

        val here = conversation.here

        mMessagesAdapter = MessagesRecyclerAdapter(messages,here,viewModel as MessagesRecyclerListener)

        view?.findViewById<RecyclerView>(R.id.messages_recycler)?.apply {
            layoutManager = mLayoutManager
            adapter = mMessagesAdapter
            addOnItemTouchListener(RecyclerTouchListener(requireContext(), this, viewModel))
        }

        // The scroll listener reads mLayoutManager, so it is added only after the manager is
        // assigned above.
        setOnScrollListener()
    }

    private fun showLoadedData(messages: List<Message>) {

        // Builds the recycler when no adapter exists yet or the current view's recycler lost it,
        // for example after the view was recreated; if the conversation is not initialized nothing
        // is built and the block below is skipped.
        if(!::mMessagesAdapter.isInitialized || view?.findViewById<RecyclerView>(R.id.messages_recycler)?.adapter == null){
            //Init UI after some configs
            if(viewModel.conversationInit) initMessagesRecycler(viewModel.conversation,messages)
        }

        if(::mMessagesAdapter.isInitialized){
            showLoadingUi(false)

            mMessagesAdapter.notifyDataSetChanged()

            //Scroll to last messages
            if (viewModel.scrollToPositionZero) {
                // The flag is one-shot: it is cleared before scrolling so later loads keep the
                // user's position.
                viewModel.scrollToPositionZero = false
                mLayoutManager.scrollToPosition(0)
            }
        }
    }

    private fun showLoadingUi(display: Boolean = true) {
        // The !! throws if this runs while the fragment has no view.
        view?.findViewById<ProgressBar>(R.id.message_progress)!!.visibility = if (display) View.VISIBLE else View.GONE
    }

    /**
     * The exception is not shown; the only visible effect is hiding the progress bar.
     */
    private fun displayErrorData(exception: Exception?) {
        showLoadingUi(false)
    }

    private fun setOnScrollListener() {
        view?.findViewById<RecyclerView>(R.id.messages_recycler)!!.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                super.onScrolled(recyclerView, dx, dy)

                // Runs on every scroll event with the last visible index and the item count, e.g.
                // 48 of 50; with the reversed layout the last visible item is the oldest message
                // on screen, which lets the view model judge whether more should be fetched.
                viewModel.checkForNextStories(
                    mLayoutManager.findLastVisibleItemPosition(),
                    mLayoutManager.itemCount)

            }
        })
    }

    private fun startRecordingVoiceMessage(cnt: String,conversationInit: Boolean,recordPath: String?) {

        // Recording starts only when the conversation is initialized and the view model supplied a
        // file path.
        if (conversationInit && recordPath != null) {
            showRecordingUI()

            startRecording?.start()

            recorder = MediaRecorder().apply {
                // MediaRecorder needs this order: audio source, output format, output file and
                // encoder, then prepare before start.
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
                setOutputFile(recordPath)
                setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)

                try {
                    prepare()
                    start()
                } catch (e: IOException) {
                    Log.e(LOG_TAG,"prepare() failed")
                }
            }
        }
    }

    private fun endRecordingVoiceMessage(isText: Boolean){

        // The button is restored before the recorder is stopped, so the UI leaves recording mode
        // even if stopping fails.
        showRecordingUI(isText = isText, display = false)

        // Stopping finalizes the output file before the view model sends it.
        stopRecording()

        viewModel.sendVoiceMessage(requireContext())

        endRecording?.start()
    }

    private fun cancelRecordingVoiceMessage(isText: Boolean){

        showRecordingUI(isText = isText, display = false)

        stopRecording()

        // The cancelled recording's file is handed to the view model for deletion instead of being
        // sent.
        viewModel.deleteRecordFile()

        cancelRecording?.start()
    }

    private fun stopRecording() {
        recorder?.apply {
            try{
                // MediaRecorder.stop throws a RuntimeException when no valid audio was captured,
                // e.g. right after start; it is swallowed so release still runs and the field is
                // cleared.
                stop()
            }catch (ignored: Exception){

            }

            release()

        }
        recorder = null
    }

    private fun showRecordingUI(
        display: Boolean = true,
        isText: Boolean = true
    ) {

        if (display) {
            // beginDelayedTransition animates the icon, background and size changes made right
            // after it. The height copies the width so the button stays circular, and the editor
            // is disabled while recording.
            TransitionManager.beginDelayedTransition(view?.findViewById<ViewGroup>(R.id.root_view)!!)

            view?.findViewById<ImageButton>(R.id.send_record_btn)!!.setImageResource(R.drawable.ic_keyboard_voice_white_24dp)
            view?.findViewById<ImageButton>(R.id.send_record_btn)!!.setBackgroundResource(R.drawable.gradient_circle_recording)
            view?.findViewById<ImageButton>(R.id.send_record_btn)!!.layoutParams.width = resources.getDimension(
                R.dimen.send_record_btn_bs).toInt()
            view?.findViewById<ImageButton>(R.id.send_record_btn)!!.layoutParams.height = view?.findViewById<ImageButton>(R.id.send_record_btn)!!.layoutParams.width

        } else {
            TransitionManager.beginDelayedTransition(view?.findViewById<ViewGroup>(R.id.root_view)!!)

            onSendMessageImgChangedState(isText)
            view?.findViewById<ImageButton>(R.id.send_record_btn)!!.setBackgroundResource(R.drawable.gradient_circle)
            view?.findViewById<ImageButton>(R.id.send_record_btn)!!.layoutParams.width = resources.getDimension(
                R.dimen.send_record_btn_s).toInt()
            view?.findViewById<ImageButton>(R.id.send_record_btn)!!.layoutParams.height = view?.findViewById<ImageButton>(R.id.send_record_btn)!!.layoutParams.width
        }
        view?.findViewById<EmojiEditText>(R.id.content_editor)!!.isEnabled = !display
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only record-audio results are handled; when permission is denied, shouldShowWarn picks
        // between a rationale toast and a toast for a permanent denial.
        if (grantResults.isNotEmpty() && requestCode == Permissions.RECORD_AUDIO_CODE) {
           if(!viewModel.permissions.checkPermissions(grantResults)){
               if(viewModel.permissions.shouldShowWarn(permissions,activity)){
                   //We show the warning a rationale for the permission
                   Toast.makeText(
                       activity,
                       R.string.record_voice_rejected,
                       Toast.LENGTH_LONG
                   ).show()

               }else{
                   //The user wants to modify his choice
                   Toast.makeText(
                       activity,
                       R.string.record_voice_do_not_show_again,
                       Toast.LENGTH_LONG
                   ).show()
               }
           }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if(requestCode == MediaGalleryActivity.IMAGE_GALLERY_REQUEST_CODE){

            // The gallery returns the image in the "local_image" extra; RESULT_OK without an image
            // shows a generic error, and any other result code is ignored.
            val image = data?.getParcelableExtra<LocalImage>("local_image")

            if(resultCode == Activity.RESULT_OK && image != null){
               viewModel.sendImageMessage(image)
            }
            else if(resultCode == Activity.RESULT_OK && image == null){
                Toast.makeText(
                    context,
                    R.string.gen_error_msg_content,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**Lifecycles*/
    override fun onPause() {
        super.onPause()
        // Voice message playback is paused whenever the fragment leaves the foreground.
        viewModel.pauseVoiceMsg()
    }

    override fun onStop() {
        super.onStop()

        // All players and any active recorder are released and nulled, which lets onResume rebuild
        // the players and makes stopRecording a no-op afterwards.
        mMessageSend?.release()
        mMessageReceive?.release()
        startRecording?.release()
        endRecording?.release()
        cancelRecording?.release()
        recorder?.release()


        mMessageSend = null
        mMessageReceive = null
        startRecording = null
        endRecording = null
        cancelRecording = null
        recorder = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model may never have been created if the view was never built.
        if(::viewModel.isInitialized){
            viewModel.releaseVoices()
        }
        if(::mMessagesAdapter.isInitialized){
            // Lets the adapter end the lifecycles it manages for its view holders before the
            // fragment goes away.
            mMessagesAdapter.destroyHoldersLifeCycle()
        }
    }

    override fun onDetach() {
        super.onDetach()

        // The view model's listeners are removed as soon as the fragment detaches.
        if(::viewModel.isInitialized) viewModel.removeListeners()
    }

}
