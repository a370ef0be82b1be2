package com.solbeno.whatstory

import com.solbeno.whatstory.firebase.DynamicLinksManager
import org.kodein.type.TypeReference

/**
 * Captures DynamicLinksManager as a full generic type for Kodein type tokens.
 */
internal class DynamicLinksManagerTypeRef: TypeReference<DynamicLinksManager>()
