/*
 * Holds the question dialog's title and content as LiveData for binding. It also records which
 * button was pressed in a state LiveData that the fragment observes.
 */
package com.solbeno.whatstory.ui.dialog.question

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solbeno.whatstory.ui.dialog.question.QuestionDialogState.NoClickedState
import com.solbeno.whatstory.ui.dialog.question.QuestionDialogState.YesClickedState

class QuestionDialogViewModel(
    title: String, content: String
) : ViewModel() {

    private lateinit var _questionDialogState: MutableLiveData<QuestionDialogState>

    /*  Dialog title field  */
    private val _dialogTitle = MutableLiveData(title)
    val dialogTitle: LiveData<String> = _dialogTitle   // LiveData object

    /*  Dialog content field  */
    private val _dialogContent =
        MutableLiveData(content)

    val dialogContent: LiveData<String> = _dialogContent   // LiveData object

    /**
     * Creates the state LiveData on first read; onYesClicked and onNoClicked write to the same
     * field, so this getter must be read before either, as initUI does.
     */
    val questionDialogState: LiveData<QuestionDialogState>
        get() {
            if (!this::_questionDialogState.isInitialized)
                _questionDialogState = MutableLiveData()
            return _questionDialogState
        }

    fun onYesClicked() {
        // Assigns through value, so this must be called on the main thread; observers get the new
        // state at once.
        _questionDialogState.value = YesClickedState
    }

    fun onNoClicked() {
        _questionDialogState.value = NoClickedState
    }

    /**
     * Lets a caller change the text of a dialog that is already shown; setValue again requires the
     * main thread.
     */
    fun updateData(title: String, content: String) {
        _dialogTitle.value = title
        _dialogContent.value = content
    }
}
