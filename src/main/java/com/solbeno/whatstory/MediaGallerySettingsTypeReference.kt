/*
 * Captures MediaGallerySettings as a generic type, read for the gallery binding's argument token.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.ui.gallery.media.container.MediaGallerySettings
import org.kodein.type.TypeReference

internal class MediaGallerySettingsTypeReference : TypeReference<MediaGallerySettings>()
