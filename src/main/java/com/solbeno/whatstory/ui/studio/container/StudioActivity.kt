/*
 * Hosts the studio screen by placing a ContentFragment into the container view when the activity
 * is first created.
 */
package com.solbeno.whatstory.ui.studio.container

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.solbeno.whatstory.R
import com.solbeno.whatstory.ui.studio.content.ContentFragment

class StudioActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.studio_activity)

        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and replacing it again would swap in a new one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.container, ContentFragment())
                .commitNow()
        }
    }

}
