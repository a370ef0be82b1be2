/*
 * Two tests inflate data-bound layouts through DataBindingUtil on a launched activity and check
 * binding in both directions. The message dialog test binds a MessageDialogViewModel and checks
 * that a later updateData reaches the text views once the main looper runs. The feedback test
 * binds the view model that the injected factory makes, checks that typing writes into
 * feedbackState, and checks that a new state value is written back to the editor.
 */
package com.solbeno.whatstory

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.solbeno.whatstory.databinding.FragmentFeedbackBinding
import com.solbeno.whatstory.databinding.MessageDialogFragmentBinding
import com.solbeno.whatstory.ui.dialog.message.MessageDialogViewModel
import com.solbeno.whatstory.ui.feedback.FeedbackState
import com.solbeno.whatstory.ui.feedback.FeedbackViewModel
import com.solbeno.whatstory.ui.feedback.FeedbackViewModelFactory
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Data-bound layouts inflated through DataBindingUtil with their real view models, as the screens do. */
@RunWith(RobolectricTestRunner::class)
class DataBindingTest {
    @get:Rule
    val appRule = AppRule()

    @Test
    fun boundViewsShowTheModelAndFollowItsLiveData() {
        val activity = launchApp() as AppCompatActivity
        val binding = DataBindingUtil.inflate<MessageDialogFragmentBinding>(
            LayoutInflater.from(activity), R.layout.message_dialog_fragment, null, false)
        val model = MessageDialogViewModel("Offline", "Check the network", 3)
        // Without a lifecycle owner, LiveData in the binding is not observed, so the later
        // updateData would never reach the views.
        binding.lifecycleOwner = activity
        binding.model = model
        // This applies the first values at once, so the asserts below need no idle.
        binding.executePendingBindings()
        activity.addContentView(binding.root, ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        assertEquals("Offline", binding.messageDialogTitle.text.toString())
        assertEquals("Check the network", binding.messageDialogContent.text.toString())

        model.updateData("Saved", "The story was saved", null)
        // A LiveData change schedules a rebind instead of running it at once, so the looper has to
        // run before the views are read.
        idle()
        assertEquals("Saved", binding.messageDialogTitle.text.toString())
        assertEquals("The story was saved", binding.messageDialogContent.text.toString())
    }

    @Test
    fun twoWayBoundEditorWritesBackToTheModel() {
        val activity = launchApp() as AppCompatActivity
        val binding = DataBindingUtil.inflate<FragmentFeedbackBinding>(
            LayoutInflater.from(activity), R.layout.fragment_feedback, null, false)
        val model = inject<FeedbackViewModelFactory>().create(FeedbackViewModel::class.java)
        binding.model = model
        binding.lifecycleOwner = activity
        activity.addContentView(binding.root, ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT))

        binding.feedbackEditor.setText("Great app")
        // No idle is needed here: the inverse binding writes the typed text into the model as soon
        // as the text changes.
        assertEquals("Great app", model.feedbackState.value?.writingState?.content)

        // A new PartialState replaces the whole state, and the editor must follow it after the
        // looper runs.
        model.feedbackState.value = FeedbackState.PartialState(FeedbackState.FeedbackWriting("Reset"))
        idle()
        assertEquals("Reset", binding.feedbackEditor.text.toString())
    }
}
