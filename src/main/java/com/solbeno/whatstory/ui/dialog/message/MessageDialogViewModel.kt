package com.solbeno.whatstory.ui.dialog.message

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * _action is a var because updateData replaces it.
 */
class MessageDialogViewModel(title: String, content: String, private var _action: Int) :
    ViewModel() {

    /**
     * Will notify on changes happen in the deliver of information/interaction of the dialog (okClicked)
     * The data will arrive to [MessageDialogFragment.MessageDialogListener]
     */
    private lateinit var _messageDialogState: MutableLiveData<MessageDialogState?>

    private val _dialogTitle = MutableLiveData(title)
    val dialogTitle: LiveData<String> = _dialogTitle

    private val _dialogContent = MutableLiveData(content)
    val dialogContent: LiveData<String> = _dialogContent

    /**
     * return a live data of sealed class that notifies [MessageDialogFragment]
     * for specific actions that happen in the deliver of information/interaction of the dialog
     */
    val messageDialogState: LiveData<MessageDialogState?>
        get() {
            // Created on first read. onOkClicked writes the backing field directly, so this getter
            // must be read first, as the fragment's initUI does.
            if (!::_messageDialogState.isInitialized)
                _messageDialogState = MutableLiveData()
            return _messageDialogState
        }

    /**
     * called when the OK button was clicked
     */
    fun onOkClicked() {
        // Uses setValue, so this must be called on the main thread.
        _messageDialogState.value = MessageDialogState.OkClickedState(_action)

    }

    /**
     * @return the saved action for this dialog
     */
    fun getAction() = _action

    /**
     * updates the data in the view model, in order to update the content inside the UI
     * @param title
     * @param content
     * @param action
     */
    fun updateData(title: String, content: String, action: Int?) {
        _dialogTitle.value = title
        _dialogContent.value = content
        // A null action is stored as -1, the same default the fragment uses.
        _action = action ?: -1
    }

}
