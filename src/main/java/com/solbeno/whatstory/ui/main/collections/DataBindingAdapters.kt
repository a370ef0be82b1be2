/*
 * Binding adapter that fills a collection's ImageView through the listener, using the collection
 * id as the image name.
 */
package com.solbeno.whatstory.ui.main.collections

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.solbeno.whatstory.R
import com.solbeno.whatstory.data.cloud.models.StoriesCollection

interface DataBindingAdapters {

    companion object {
        @BindingAdapter("app:collection", "app:listener")
        @JvmStatic
        fun setCollectionImg(
            view: ImageView,
            collection: StoriesCollection,
            listener: CollectionsRecyclerListener
        ) {
            // With an id, the image is loaded with type 3 and the default silver placeholder.
            // Without one, any pending load is cleared and the view is painted silver, so it keeps
            // no earlier image.
            if (collection.id != null) {
                listener.loadImage(view, collection.id!!, 3)
            } else {
                listener.clearImageLoad(view)

                view.setImageResource(R.color.colorSilver)
            }
        }
    }
}
