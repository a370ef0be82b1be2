package com.solbeno.whatstory

import com.solbeno.whatstory.data.cloud.models.Follow
import org.kodein.type.TypeReference

/**
 * Captures Follow as a full generic type for Kodein type tokens.
 */
internal class FollowTypeRef: TypeReference<Follow>()
