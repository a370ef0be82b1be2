/*
 * Captures MediaGalleryViewModelFactory as a generic type for the gallery binding's result token.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.ui.gallery.media.container.MediaGalleryViewModelFactory
import org.kodein.type.TypeReference

internal class MediaGalleryViewModelFactoryTypeReference : TypeReference<MediaGalleryViewModelFactory>()
