/*
 * Captures the nested ImageCropperViewModelFactory.Params type, read through superType for the
 * cropper binding's argument token.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.ui.gallery.media.cropper.ImageCropperViewModelFactory
import org.kodein.type.TypeReference

internal class ImageCropperParamsTypeReference :
    TypeReference<ImageCropperViewModelFactory.Params>()
