/*
 * Creates short Firebase Dynamic Links for stories and resolves links that arrive in an Intent. A
 * story's link is the watch URL with the story id as its v parameter, served under the refer
 * domain prefix and bound to the app's Android package. Its social preview gets a title, a
 * description and an image chosen from the story type and arguments. Results come back as Tasks
 * through the caller's listener.
 */
package com.solbeno.whatstory.firebase

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.solbeno.whatstory.data.cloud.models.StoriesCollection
import com.solbeno.whatstory.extensions.Title.Companion.generateTitle

class DynamicLinksManager {

    fun createLinkForStory(
        sid: String,
        type: Int,
        title: String,
        desc: String? = title,
        coll: StoriesCollection?,
        url: Uri? = null,
        listener: (Task<ShortDynamicLink>) -> Unit
    ) {
        val longLink = "$LINK_DOMAIN?v=$sid"
        val builder = FirebaseDynamicLinks.getInstance().createDynamicLink().setLink(
            Uri.parse(longLink))
            .setDomainUriPrefix("$DOMAIN")
            .setAndroidParameters(DynamicLink.AndroidParameters.Builder("com.solbeno.whatstory").build())
        val socialMetaTagParameter = DynamicLink.SocialMetaTagParameters.Builder()
                .setTitle((if (type == 1) title.generateTitle(SOCIAL_TITLE_MAX_LENGTH) else title).plus(" - StoryHub"))
                .setDescription(((if (desc.isNullOrBlank()) title else desc).generateTitle(SOCIAL_DESC_MAX_LENGTH)).plus(
                    coll?.let { " - ${it.en} - ${it.ar}" } ?: " - Romantic - رومانسي"))
        // Type 1 stories and stories without a url use the default image.
        socialMetaTagParameter.setImageUrl(if (type == 1 || url == null) Uri.parse(DEFAULT_IMAGE_URI) else url)
        builder.socialMetaTagParameters =
                socialMetaTagParameter.build()
        // The SHORT suffix asks Firebase for a short path; the listener gets the Task holding the
        // short link or the failure.
        builder.buildShortDynamicLink(ShortDynamicLink.Suffix.SHORT)
            .addOnCompleteListener { listener(it) }
    }

    fun getDynamicLink(intent: Intent, listener: (Task<PendingDynamicLinkData>) -> Unit) {
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent).addOnCompleteListener { listener(it) }
    }

    companion object {
        private const val LINK_DOMAIN = "https://storyhub.example/watch"
        const val DOMAIN = "https://storyhub.example/refer/"
        private const val SOCIAL_TITLE_MAX_LENGTH = 90
        private const val SOCIAL_DESC_MAX_LENGTH = 150
        private const val DEFAULT_IMAGE_URI = "https://firebasestorage.googleapis.com/v0/b/example-app.appspot.com/o/images%2Fapp_logo%2Fandroid%2Ffeature_graphic_1.png?alt=media&token=YOUR_STORAGE_TOKEN"
        const val USER_DOMAIN = "https://storyhub.example/user/"
        const val STORY_ID = ""
    }

}
