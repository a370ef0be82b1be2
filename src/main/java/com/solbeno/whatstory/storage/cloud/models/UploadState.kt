package com.solbeno.whatstory.storage.cloud.models

import com.google.firebase.storage.UploadTask

/**
 * What StorageManager.uploadFile returns: the running upload, or why none was started.
 */
sealed class UploadState {
    data class Uploading(val task: UploadTask) : UploadState()
    data class Error(val exception: Exception) : UploadState()
}
