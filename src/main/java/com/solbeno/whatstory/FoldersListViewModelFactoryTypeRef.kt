/*
 * Captures FoldersListViewModelFactory as a reflected type, exposed through superType for building
 * type tokens.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.ui.gallery.media.folders_list.FoldersListViewModelFactory
import org.kodein.type.TypeReference

internal class FoldersListViewModelFactoryTypeRef : TypeReference<FoldersListViewModelFactory>()
