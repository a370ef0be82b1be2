/*
 * Contract the collection list binds to. Implementers supply the language code and image loading.
 * getTitle returns the ar field when lang is "ar" and the en field for any other language.
 */
package com.solbeno.whatstory.ui.main.collections

import android.widget.ImageView
import com.solbeno.whatstory.R
import com.solbeno.whatstory.data.cloud.models.StoriesCollection

interface CollectionsRecyclerListener {
    val lang: String

    fun getTitle(coll: StoriesCollection) = if (lang == ARABIC) coll.ar else coll.en

    fun loadImage(imageView: ImageView, name: String, type: Int, placeholder: Int = R.color.colorSilver)

    fun clearImageLoad(imageView: ImageView)

    fun openCollection(collection: StoriesCollection)

    companion object {
        private const val ARABIC = "ar"
    }
}
