// Generated-form code: the Kotlin Android Extensions views of layout activity_notification_center, as extension properties over findViewById.
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.activity_notification_center

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.solbeno.whatstory.R

// As with the plugin, a view the layout lacks reads as null, so `?.` at the call sites still works.
private fun <T : View?> Activity.find(id: Int): T = findViewById<View>(id) as T

val Activity.loading_not_progress: View get() = find(R.id.loading_not_progress)
val Activity.not_error_occurred_content: TextView get() = find(R.id.not_error_occurred_content)
val Activity.not_error_occurred_img: ImageView get() = find(R.id.not_error_occurred_img)
val Activity.not_loading: View get() = find(R.id.not_loading)
val Activity.not_retry_btn: View get() = find(R.id.not_retry_btn)
val Activity.notification_toolbar: Toolbar get() = find(R.id.notification_toolbar)
val Activity.notifications_recycler: RecyclerView get() = find(R.id.notifications_recycler)
val Activity.refresh_notifications: SwipeRefreshLayout get() = find(R.id.refresh_notifications)
