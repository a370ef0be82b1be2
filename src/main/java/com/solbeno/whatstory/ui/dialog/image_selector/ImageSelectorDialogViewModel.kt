package com.solbeno.whatstory.ui.dialog.image_selector

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Holds the dialog title and the latest click state for ImageSelectorDialogFragment. The layout
 * calls the on*Clicked functions, which set that state, and the fragment observes it through
 * selectorDialogState.
 */
class ImageSelectorDialogViewModel(title: String) : ViewModel() {
    private lateinit var _selectorDialogState: MutableLiveData<ImageSelectorDialogState>

    private val _dialogTitle: MutableLiveData<String> = MutableLiveData(title)
    private val dialogTitle: LiveData<String> = _dialogTitle

    val selectorDialogState: LiveData<ImageSelectorDialogState>
        get() {
            // The backing LiveData is created on first read, and the click functions write it
            // directly, so selectorDialogState must be read before any click. The fragment does
            // this in initUI.
            if (!::_selectorDialogState.isInitialized) _selectorDialogState = MutableLiveData()
            return _selectorDialogState
        }

    /**
     * Exposed as a getter so the layout binding can read the title.
     */
    fun getDialogTitle(): LiveData<String> {
        return dialogTitle
    }

    fun onGalleryClicked() {
        // setValue must be called on the main thread, which click handlers are.
        _selectorDialogState.value = ImageSelectorDialogState.GalleryClickedState
    }

    fun onCameraClicked() {
        _selectorDialogState.value = ImageSelectorDialogState.CameraClickedState
    }

    fun onRemoveClicked() {
        _selectorDialogState.value = ImageSelectorDialogState.RemoveImageClickedState
    }

    fun onCancelClicked() {
        _selectorDialogState.value = ImageSelectorDialogState.CancelDialogClickedState
    }
}
