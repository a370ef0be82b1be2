package com.solbeno.whatstory.ui.dialog.image_selector

/**
 * Click events from the image selector dialog; each is a singleton object, so render handles them
 * with a simple when.
 */
sealed class ImageSelectorDialogState {
    object GalleryClickedState : ImageSelectorDialogState()
    object CameraClickedState : ImageSelectorDialogState()
    object RemoveImageClickedState : ImageSelectorDialogState()
    object CancelDialogClickedState : ImageSelectorDialogState()
}
