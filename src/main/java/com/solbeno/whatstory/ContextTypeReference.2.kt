package com.solbeno.whatstory

import android.content.Context
import org.kodein.type.TypeReference

/**
 * Subclassing keeps Context as a supertype argument, readable despite erasure.
 */
class ContextTypeReference : TypeReference<Context>()
