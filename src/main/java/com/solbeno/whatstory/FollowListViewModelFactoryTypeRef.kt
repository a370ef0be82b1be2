package com.solbeno.whatstory

import com.solbeno.whatstory.ui.follow_list.FollowListViewModelFactory
import org.kodein.type.TypeReference

/**
 * Captures FollowListViewModelFactory as a full generic type for Kodein type tokens.
 */
internal class FollowListViewModelFactoryTypeRef: TypeReference<FollowListViewModelFactory>()
