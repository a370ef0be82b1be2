/*
 * Binds a list of notifications into RecyclerView rows, each showing who acted, what they did, the
 * affected story's title, a relative time and an unread marker. Binding first resets the recycled
 * row and tags it with the notification id. It then fills user and story data from values cached
 * on the Notification, or through asynchronous StoreManager lookups whose results are cached back
 * onto it. Because a callback may arrive after the row has been rebound, every setter compares the
 * row's tag with the id it was started for. Clicks mark an unread notification as read before
 * reporting the position to the listener.
 */
package com.solbeno.whatstory.adapters

import android.app.Activity
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.emoji.widget.EmojiTextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.tasks.Task
import com.google.android.material.button.MaterialButton
import com.google.firebase.firestore.DocumentSnapshot
import com.solbeno.whatstory.R
import com.solbeno.whatstory.data.cloud.StoreManager
import com.solbeno.whatstory.data.cloud.models.ImageStory
import com.solbeno.whatstory.data.cloud.models.Notification
import com.solbeno.whatstory.data.cloud.models.Story
import com.solbeno.whatstory.data.cloud.models.TextStory
import com.solbeno.whatstory.data.cloud.models.User
import com.solbeno.whatstory.data.cloud.models.VideoStory
import com.solbeno.whatstory.storage.cloud.StorageManager
import java.util.Date

/**
 * The notifications list belongs to the caller and is changed in place when an entry is read;
 * listener callbacks receive positions into that same list.
 */
class NotificationsAdapter(private val notifications : ArrayList<Notification>,
                           private val storeManager: StoreManager,
                           private val storageManager: StorageManager,
                           val listener : NotificationsRecyclerListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context!!)
        val view = inflater.inflate(R.layout.notification, parent, false)
        return NotificationHolder(view)
    }

    override fun getItemCount() = notifications.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val not = notifications[position]
        val notHolder = (holder as NotificationHolder)
        // Holders are recycled, so every field is cleared first; otherwise a previous
        // notification's name, picture, buttons or title would show until the async loads finish.
        notHolder.resetConversation()
        // The tag must be set before the data, because even cached users and stories pass through
        // isCurrentNotification and would be rejected against the old tag.
        notHolder.setCurrentNotification(not.id)
        notHolder.setConversationData(not)
        notHolder.setListeners(position)
        notHolder.setUserImgListener(position)
    }

    inner class NotificationHolder( val view: View ): RecyclerView.ViewHolder( view ) {
        private val username = view.findViewById<EmojiTextView>(R.id.not_username)
        private val userImg = view.findViewById<ImageView>(R.id.not_user_img)
        private val action = view.findViewById<EmojiTextView>(R.id.not_action)
        private val affectedStory = view.findViewById<EmojiTextView>(R.id.affected_story)
        private val notDate = view.findViewById<TextView>(R.id.not_date)
        private val newNotification = view.findViewById<ImageView>(R.id.new_notification)
        private val actionBtn = view.findViewById<MaterialButton>(R.id.action_btn)
        private val actionRefuseBtn= view.findViewById<MaterialButton>(R.id.action_refuse_btn)

        fun resetConversation() {
            userImg.setImageResource(R.color.colorSolitude)
            newNotification.visibility = View.VISIBLE
            actionBtn.visibility = View.GONE
            actionRefuseBtn.visibility = View.GONE

            username.text = null
            action.text = null
            affectedStory.text = null
            affectedStory.visibility = View.VISIBLE
            notDate.text = null
        }

        fun setConversationData(not: Notification) {
            setUserData(not)
            // 'r' and 'c' show a story title, 'm' and 'f' show action buttons instead; any other
            // type leaves the action text empty and both buttons hidden.
            when (not.type){
                'r' -> {
                    loadStoryContent(not)
                    action.text = action.resources.getText(R.string.reacted_to_story)
                }
                'c' -> {
                    loadStoryContent(not)
                    action.text = action.resources.getText(R.string.commented_on_story)
                }
                'm' -> {
                    val resources = action.resources
                    action.text = resources.getText(R.string.started_conversation)
                    actionBtn.text = resources.getText(R.string.notification_reply)
                    affectedStory.visibility = View.GONE
                    actionBtn.visibility = View.VISIBLE
                    actionRefuseBtn.visibility = View.VISIBLE
                }
                'f' -> {
                    val resources = action.resources
                    action.text = resources.getText(R.string.started_following)
                    actionBtn.text = resources.getText(R.string.notification_view_prof)
                    affectedStory.visibility = View.GONE
                    actionBtn.visibility = View.VISIBLE
                }
            }

            // The marker stays visible from the reset unless an open date exists.
            if (not.open != null){
                newNotification.visibility = View.GONE
            }

            // A missing notify date falls back to now, so such a row reads as just happening.
            notDate.text = DateUtils.getRelativeTimeSpanString((not.notify?:Date()).time)
        }

        private fun loadStoryContent(not: Notification) {
            // A cached story is preferred; with neither a story nor explicitId, or on a failed
            // fetch, the title stays empty.
            val explicitId = not.explicitId
            if (not.story != null){
                setStoryContent(not.story, not.id)
            }
            else if (explicitId != null){
                storeManager.getStory(username.context as? Activity, explicitId){ task->
                    if ( task.isSuccessful ){
                        val doc = task.result
                        // A missing type field becomes 0, which equals VIDEO_STORY, so such
                        // documents go through VideoStory.deserializeDocument.
                        val storyType = (doc?.getLong("type"))?.toInt()?:0
                        val story = when (storyType) {
                            StoriesTypes.VIDEO_STORY -> VideoStory.deserializeDocument( doc )
                            StoriesTypes.TEXT_STORY -> TextStory.deserializeDocument(doc)
                            StoriesTypes.IMAGE_STORY -> doc?.toObject(ImageStory::class.java)?.also { it.id = doc.id }
                            else -> doc?.toObject(Story::class.java)?.also { it.id = doc.id }
                        }
                        // Caching the story on the notification lets later rebinds skip the fetch.
                        not.story = story
                        setStoryContent(story, not.id)
                    }
                }
            }
        }

        fun setStoryContent(story: Story?, s: String?) {
            // A text story shows its content as the title; an unknown type, or an object that
            // fails the cast, yields null and blanks the text.
            if ( story != null && isCurrentNotification(s)){
                val title = when(story.type?:0) {
                    StoriesTypes.VIDEO_STORY -> (story as? VideoStory)?.title
                    StoriesTypes.TEXT_STORY -> (story as? TextStory)?.content
                    StoriesTypes.IMAGE_STORY -> (story as? ImageStory)?.title
                    else -> null
                }

                affectedStory.text = title
            }
        }

        fun setCurrentNotification( s: String? ) {
            // The username view's tag records which notification this row currently shows.
            username.tag = s
        }


        private fun setUserData( not: Notification ) {
            if (not.user == null) {
                // The lookup is keyed by not._id, while the staleness checks use not.id.
                storeManager.getUserInfo(username.context as Activity, not._id) {task: Task<DocumentSnapshot> ->
                    if (task.isSuccessful) {
                        val result = task.result
                        if (result != null) {
                            val uObj = User.deserializeDocument(result)
                            // Cached so later binds take the else branch without another request.
                            not.user = uObj

                            setUserImg(not.id, uObj)
                            setUsername(not.id, uObj)
                        }
                    }
                }
            } else {
                setUserImg(not.id, not.user)
                setUsername(not.id, not.user)
            }
        }

        fun setUsername(
            s: String?,
            user: User?
        ) {
            if (user?.fullName != null
                && isCurrentNotification(s)) {

                username.text = user.fullName
            }
        }

        private fun isCurrentNotification( s : String? ) = username.tag == s

        fun setUserImg(
            s: String?,
            user: User?
        ) {
            // A picture is loaded only when the user has both an id and img_date; results for a
            // row that has since been rebound are ignored.
            if ( user?.id != null &&
                user.img_date != null &&
                isCurrentNotification(s)) {

                storageManager.loadImage( userImg, user.id, 0 )
            } else if (isCurrentNotification(s)){
                // Any pending load is cancelled before the default picture is set, so a late
                // result cannot overwrite it.
                storageManager.clearImageLoad( userImg )
                userImg.setImageResource(R.drawable.def_profile_pic)
            }
        }

        /**
         * The position is captured at bind time, so every use is bounds-checked against the list's
         * current size.
         */
        fun setListeners(position: Int) {
            val clickListener = { it : View ->
                if (position < notifications.size) {
                    val not = notifications[position]
                    if (not.open == null){
                        // Unread: the read is stored first, and the listener fires only after it
                        // succeeds; a failed write does neither.
                        storeManager.readNotification( view.context as? Activity, not ){ task ->
                            if ( task.isSuccessful && position < notifications.size ){
                                // The replacement copy carries an open date, so the rebind
                                // triggered next hides the unread marker.
                                notifications[position] = not.copy( open = Date() )
                                notifyItemChanged( position )
                                notifyDataSetChanged()
                                // The refuse button only marks the notification as read
                                if ( it.id != R.id.action_refuse_btn )
                                    listener.preformAction( position )
                            }
                        }
                    } else {
                        // Already read: actions go straight to the listener.
                        if ( it.id != R.id.action_refuse_btn )
                            listener.preformAction( position )
                    }
                }
            }

            // The row and both buttons share one handler and are told apart by the clicked view's
            // id.
            view.setOnClickListener { clickListener( it ) }
            actionBtn.setOnClickListener { clickListener( it ) }
            actionRefuseBtn.setOnClickListener { clickListener( it ) }
        }

        fun setUserImgListener(position: Int) {
            // Tapping the avatar skips read-marking entirely.
            userImg.setOnClickListener {
                listener.showNotificationUser(position)
            }
        }
    }

    interface NotificationsRecyclerListener {
        fun preformAction( position: Int )
        fun showNotificationUser( position: Int )
    }
}
