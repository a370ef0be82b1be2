// Generated-form code: the Kotlin Android Extensions views of layout fragment_additional_reasons, as extension properties over findViewById.
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.fragment_additional_reasons

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.solbeno.whatstory.R

// As with the plugin, the views are looked up in the fragment's view and read as null while it has
// none (before onCreateView, after onDestroyView), so `?.` at the call sites still works.
private fun <T : View?> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T

val Fragment.reasons_additional_content: TextView get() = find(R.id.reasons_additional_content)
val Fragment.reasons_hours: TextView get() = find(R.id.reasons_hours)
val Fragment.reasons_include_desc: CompoundButton get() = find(R.id.reasons_include_desc)
val Fragment.reasons_minutes: TextView get() = find(R.id.reasons_minutes)
val Fragment.reasons_previous_btn: View get() = find(R.id.reasons_previous_btn)
val Fragment.reasons_report_time_title: View get() = find(R.id.reasons_report_time_title)
val Fragment.reasons_seconds: TextView get() = find(R.id.reasons_seconds)
val Fragment.reasons_send_btn: View get() = find(R.id.reasons_send_btn)
val Fragment.reasons_sending_report: View get() = find(R.id.reasons_sending_report)
