/*
 * Captures ImageCropperViewModelFactory as a generic type for the cropper binding's result token.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.ui.gallery.media.cropper.ImageCropperViewModelFactory
import org.kodein.type.TypeReference

internal class ImageCropperViewModelFactoryTypeReference :
    TypeReference<ImageCropperViewModelFactory>()
