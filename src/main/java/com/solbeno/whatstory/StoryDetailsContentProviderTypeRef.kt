/*
 * Captures FlamesCloudContentProvider as a type, read through superType by
 * StoryDetailsViewModelFactoryCreator.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.storage.provider.content.FlamesCloudContentProvider
import org.kodein.type.TypeReference

internal class StoryDetailsContentProviderTypeRef : TypeReference<FlamesCloudContentProvider>()
