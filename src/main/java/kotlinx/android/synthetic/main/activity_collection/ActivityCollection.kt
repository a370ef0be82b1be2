// Generated-form code: the Kotlin Android Extensions views of layout activity_collection, as extension properties over findViewById.
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.activity_collection

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.ads.AdView
import com.solbeno.whatstory.R

// As with the plugin, a view the layout lacks reads as null, so `?.` at the call sites still works.
private fun <T : View?> Activity.find(id: Int): T = findViewById<View>(id) as T

val Activity.bottom_ad: AdView get() = find(R.id.bottom_ad)
val Activity.coll_next_stories_loading: View get() = find(R.id.coll_next_stories_loading)
val Activity.coll_offline_container: View get() = find(R.id.coll_offline_container)
val Activity.coll_retry_btn: View get() = find(R.id.coll_retry_btn)
val Activity.coll_stories_loading: View get() = find(R.id.coll_stories_loading)
val Activity.coll_title: TextView get() = find(R.id.coll_title)
val Activity.coll_toolbar: Toolbar get() = find(R.id.coll_toolbar)
val Activity.collection_recycler: RecyclerView get() = find(R.id.collection_recycler)
val Activity.collection_refresh_layout: SwipeRefreshLayout get() = find(R.id.collection_refresh_layout)
