package com.solbeno.whatstory

import com.solbeno.whatstory.ui.register.user_info.UserInfoViewModelFactory
import org.kodein.type.TypeReference

/**
 * Captures UserInfoViewModelFactory as a full generic type for Kodein type tokens.
 */
internal class UserInfoViewModelFactoryTypeRef: TypeReference<UserInfoViewModelFactory>()
