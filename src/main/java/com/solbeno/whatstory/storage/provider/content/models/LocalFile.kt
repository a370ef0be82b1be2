package com.solbeno.whatstory.storage.provider.content.models

import android.net.Uri

/**
 * A file written into the media store; path is relative to the shared storage root.
 */
class LocalFile(
    val name: String,
    val uri: Uri,
    val size: Long,
    val path: String
)
