/*
 * Hosts the report flow by inflating its layout, and defines the argument keys under which the
 * story, duration and report pass between the report screens.
 */
package com.solbeno.whatstory.ui.report.navigate

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.solbeno.whatstory.R

class ReportActivity : AppCompatActivity() {

    companion object {
        const val STORY = "story"
        const val DURATION = "duration"
        const val REPORT = "report"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report)
    }

}
