/*
 * Subclasses TypeReference so Kodein can read the Context type at runtime.
 */
package com.solbeno.whatstory

import android.content.Context
import org.kodein.type.TypeReference

internal class ContextTypeReference: TypeReference<Context>()
