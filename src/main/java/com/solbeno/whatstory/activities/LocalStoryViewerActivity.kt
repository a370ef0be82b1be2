/*
 * Shows one story received as a parcelable intent extra. Type 2 goes into a zoomable image view.
 * Any other type is played by a VideoPlayer fragment in offline mode, inside a container that
 * starts hidden.
 */
package com.solbeno.whatstory.activities

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.solbeno.whatstory.R
import com.solbeno.whatstory.controllers.AdUtil
import com.solbeno.whatstory.data.cloud.models.LocalStory
import com.solbeno.whatstory.fragments.VideoPlayer
import com.solbeno.whatstory.internal.views.zoom.ZoomImageView

class LocalStoryViewerActivity: AppCompatActivity() {

     private lateinit var localStory: LocalStory

    override  fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_local_story_viewer)

        AdUtil.loadBannerAd(findViewById(R.id.bottom_ad))
        // The `!!` throws if the extra is absent; LocalStoriesSaverActivity.viewStory always
        // supplies it.
        localStory = intent.getParcelableExtra(LOCAL_STORY)!!

        // Type 2 is an image story, anything else is played as video
        if (localStory.type == 2) {
            findViewById<ZoomImageView>(R.id.local_img_container).visibility = View.VISIBLE
            findViewById<ZoomImageView>(R.id.local_img_container).setImageURI(localStory.uri)
        } else {
            // The player fragment is added on first creation and plays the local file offline.
            if (savedInstanceState == null) {
                supportFragmentManager.beginTransaction()
                    .add(
                        R.id.local_video_container,
                        VideoPlayer.newInstance(
                            url = localStory.uri,
                            version = VideoPlayer.OFFLINE
                        )
                    )
                    .commit()
            }

            // Visibility is set on every creation, because setContentView rebuilds the views even
            // when the fragment is restored.
            findViewById<FrameLayout>(R.id.local_video_container).visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * Extra key shared with LocalStoriesSaverActivity.viewStory.
         */
        const val LOCAL_STORY = "local_story"
    }
}
