/*
 * Turns incoming Firebase Cloud Messaging pushes into local notifications and sends refreshed
 * tokens to the store manager. onMessageReceived copies payload fields into an Intent based on the
 * first character of the notif_type value. For type 'n' it first fetches the message and posts
 * only if the message exists and has no "seen" field. Every other type is posted at once.
 * makeNotification builds the notification and parses the other user's JSON, then waits for
 * addUserImg to supply a large-icon bitmap before posting.
 */
package com.solbeno.whatstory.services

import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.GsonBuilder
import com.solbeno.whatstory.R
import com.solbeno.whatstory.adapters.JsonDateDeserializer
import com.solbeno.whatstory.data.cloud.StoreManager
import com.solbeno.whatstory.data.cloud.models.User
import com.solbeno.whatstory.storage.cloud.StorageManager
import java.util.Date
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class NotificationService: FirebaseMessagingService(), DIAware {

    private val storeManager: StoreManager by instance()
    private val storageManager: StorageManager by instance()
    override val di: DI by closestDI()

    companion object {
        const val TYPE = "notif_type"
        private const val USER_ID = "user_id"
        private const val OTHER_USER = "other"
        // Fixed id for message notifications, paired with the other user's id as tag, so each user
        // has one message slot that a newer message replaces.
        const val MESSAGE_ID = 213
        const val USER = "user"
        private const val STORY = "story"
        const val STORY_TYPE = "story_type"
        private const val MESSAGE_PATH = "msg_path"
    }

    override fun onNewToken(p0: String) {
        super.onNewToken(p0)
        storeManager.updateUserToken(p0)
    }

    override fun onMessageReceived(p0: RemoteMessage) {
        super.onMessageReceived(p0)

        // The Intent's action is the push's click action, and it is null when the push has no
        // notification block.
        val intent = Intent(p0.notification?.clickAction)

        // Only the first character selects the branch, so "message" and "m" both map to 'm'. Types
        // not listed below still get notified, with an Intent that carries no extras.
        val type = p0.data[TYPE]?.first()
        val otherUser = p0.data[OTHER_USER]

        when (type) {
            'r' -> {
                intent.putExtra(TYPE, p0.data[TYPE])
                intent.putExtra(STORY_TYPE, p0.data[STORY_TYPE])
                intent.putExtra(STORY, p0.data[STORY])
                intent.putExtra(USER, p0.data[USER])
            }
            'c' -> {
                intent.putExtra(TYPE, p0.data[TYPE])
                intent.putExtra(STORY_TYPE, p0.data[STORY_TYPE])
                intent.putExtra(STORY, p0.data[STORY])
                intent.putExtra(USER, p0.data[USER])
            }
            'f' -> {
                intent.putExtra(TYPE, p0.data[TYPE])
                intent.putExtra(USER_ID, p0.data[USER_ID])
            }
            'm' -> {
                intent.putExtra(TYPE, p0.data[TYPE])
                intent.putExtra(OTHER_USER, otherUser)
            }
            'n' -> {
                intent.putExtra(TYPE, p0.data[TYPE])
                intent.putExtra(OTHER_USER, otherUser)
            }
            's' -> {
                intent.putExtra(TYPE, p0.data[TYPE])
                intent.putExtra(STORY_TYPE, p0.data[STORY_TYPE])
                intent.putExtra(STORY, p0.data[STORY])
                intent.putExtra(USER, p0.data[USER])
            }
        }
        // Every type except 'n' is posted immediately, including unknown or missing types.
        if (type != 'n') makeNotification(p0.notification, intent, otherUser)
        // Message notifications are shown only while the message is still unseen
        else storeManager.getMessage(p0.data[MESSAGE_PATH]) { response ->
            if (response.isSuccessful) {
                val result =  response.result
                if (result.exists() && !result.contains("seen"))
                    makeNotification(p0.notification, intent, otherUser, nt = type)
            }
        }
    }

    private fun makeNotification(
        notification: RemoteMessage.Notification?,
        intent: Intent,
        otherUser: String?,
        nt: Char? = null
    ) {
        // The millisecond clock truncated to Int serves as both notification id and PendingIntent
        // request code. Distinct request codes keep each notification's PendingIntent, and its
        // extras, separate from earlier ones.
        val id = System.currentTimeMillis().toInt()
        // FLAG_IMMUTABLE exists only from API 23, so older versions pass no flags.
        val flag = if (Build.VERSION.SDK_INT >= 23) PendingIntent.FLAG_IMMUTABLE
            else 0

        val pendingIntent = PendingIntent.getActivity(this, id, intent, flag)

        val channelId = getString(R.string.DEFAULT_CHANNEL_ID)
        // On Android 8 and above, sound, vibration and priority come from the channel's settings,
        // so the builder values matter mainly on older versions.
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_fc)
            .setContentTitle(notification?.title)
            .setContentText(notification?.body)
            .setStyle(NotificationCompat.BigTextStyle()
                    .bigText(notification?.body))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setSound(Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                    + "://${packageName}/" + R.raw.nt_not))
            .setVibrate(longArrayOf(0, 700))

        // The custom deserializer handles the Date fields of User when the other user's JSON is
        // parsed.
        val gson = GsonBuilder().registerTypeAdapter(Date::class.java,
                JsonDateDeserializer()).create()
        val user = gson.fromJson(otherUser, User::class.java)

        // Posting is deferred into the image callback, so the notification appears only once a
        // bitmap, loaded or fallback, is delivered.
        addUserImg(user) {
            notificationBuilder.setLargeIcon(it)

            with(NotificationManagerCompat.from(this)) {
                // Non-message notifications use the unique time-based id and stack. Messages use
                // the tag plus MESSAGE_ID pair, so they replace earlier ones from the same user.
                if (nt != 'n') notify(id, notificationBuilder.build())
                else notify(user.id, MESSAGE_ID, notificationBuilder.build())
            }
        }
    }

    private fun addUserImg(user: User?, action: (Bitmap) -> Unit) {
        // The pixel dimension is truncated to Int and used for both the load request and the
        // fallback bitmap, e.g. 48.7 becomes 48.
        val size = resources.getDimension(
                R.dimen.notification_service_profile_img_cr)
                .toInt()
        val target = object: CustomTarget<Bitmap>() {

            override fun onResourceReady(resource: Bitmap,
                                         transition: Transition<in Bitmap>?
            ) {
                action(resource)
            }
            override fun onLoadFailed(errorDrawable: Drawable?) {
                // Without a picture the notification is still posted, using the default image.
                val drawable = errorDrawable ?: ContextCompat.getDrawable(
                        this@NotificationService, R.drawable.def_profile_pic) ?: return
                action(drawable.toBitmap(size, size))
            }
            override fun onLoadCleared(placeholder: Drawable?) {}
        }
        with(storageManager) {
            // The remote picture is requested only when the user has both an id and an img_date.
            // Otherwise the bundled default picture is loaded through the same target.
            if (user?.id != null && user.img_date != null)
                loadImageToBitmap(this@NotificationService, user.id, 0, 0,
                        size, target)
            else loadResourceToBitmap(this@NotificationService,
                    R.drawable.def_profile_pic, 0, size, target)
        }
    }
}
