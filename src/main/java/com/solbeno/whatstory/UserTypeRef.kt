package com.solbeno.whatstory

import com.solbeno.whatstory.data.cloud.models.User
import org.kodein.type.TypeReference

/**
 * Captures User as a full generic type for Kodein type tokens.
 */
internal class UserTypeRef: TypeReference<User>()
