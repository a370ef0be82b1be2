// Generated-form code: the Kotlin Android Extensions views of layout activity_search_stories, as extension properties over findViewById.
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.activity_search_stories

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdView
import com.solbeno.whatstory.R

// As with the plugin, a view the layout lacks reads as null, so `?.` at the call sites still works.
private fun <T : View?> Activity.find(id: Int): T = findViewById<View>(id) as T

val Activity.search_stories_bottom_ad: AdView get() = find(R.id.search_stories_bottom_ad)
val Activity.search_stories_recycler: RecyclerView get() = find(R.id.search_stories_recycler)
val Activity.search_stories_toolbar: Toolbar get() = find(R.id.search_stories_toolbar)
