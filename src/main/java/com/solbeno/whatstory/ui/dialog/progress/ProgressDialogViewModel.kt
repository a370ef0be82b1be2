/*
 * Supplies a fixed title and a caption whose trailing dots grow and then wrap around. The dots are
 * driven by a coroutine in viewModelScope, which stops when the model is cleared.
 */
package com.solbeno.whatstory.ui.dialog.progress

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/*  Constant val  */
private const val DELAY_TIME = 400L

class ProgressDialogViewModel(
    title: String, private val caption: String
) : ViewModel() {

    private var dots = "."

    init {
        // Cycles the trailing dots of the caption: ".", "..", "..."
        viewModelScope.launch(Dispatchers.Default) {

            delay(DELAY_TIME)

            while (true) {

                // Starting from ".", the updates run "..", "...", then back to "."; for caption
                // "Loading", the text changes from "Loading." to "Loading.." after 400 ms.
                if (dots.length < 3) dots += "."
                else if (dots.length >= 3) dots = "."

                // Uses postValue rather than setValue because this loop runs on
                // Dispatchers.Default, off the main thread.
                _dialogCaption.postValue(caption + dots)

                delay(DELAY_TIME)
            }
        }
    }

    /*  Dialog title field  */
    private val _dialogTitle = MutableLiveData(title)
    val dialogTitle: LiveData<String> = _dialogTitle   // LiveData object

    /*  Dialog caption field  */
    private val _dialogCaption = MutableLiveData(caption + dots)
    val dialogCaption: LiveData<String> = _dialogCaption   // LiveData object
}
