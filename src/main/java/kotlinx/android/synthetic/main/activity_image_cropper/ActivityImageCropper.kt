// Generated-form code: the Kotlin Android Extensions views of layout activity_image_cropper, as extension properties over findViewById.
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.activity_image_cropper

import android.app.Activity
import android.view.View
import com.solbeno.whatstory.R
import com.solbeno.whatstory.internal.views.crop.CropImageView

// As with the plugin, a view the layout lacks reads as null, so `?.` at the call sites still works.
private fun <T : View?> Activity.find(id: Int): T = findViewById<View>(id) as T

// The layout's binding class collects this view under the id imageCropperView, so that id is
// accepted as well.
val Activity.image_cropper: CropImageView
    get() = findViewById<View>(R.id.image_cropper) as CropImageView? ?: find(R.id.imageCropperView)
