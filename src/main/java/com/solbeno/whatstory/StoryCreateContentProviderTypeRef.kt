/*
 * Captures FlamesCloudContentProvider as a type, read through superType by
 * StoryCreateViewModelFactoryCreator.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.storage.provider.content.FlamesCloudContentProvider
import org.kodein.type.TypeReference

internal class StoryCreateContentProviderTypeRef : TypeReference<FlamesCloudContentProvider>()
