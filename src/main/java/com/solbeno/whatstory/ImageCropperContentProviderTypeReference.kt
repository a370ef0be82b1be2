/*
 * Captures FlamesCloudContentProvider as a type, which the image cropper creator uses to look up
 * its content provider.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.storage.provider.content.FlamesCloudContentProvider
import org.kodein.type.TypeReference

internal class ImageCropperContentProviderTypeReference :
    TypeReference<FlamesCloudContentProvider>()
