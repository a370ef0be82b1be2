/*
 * Extends kotlin.TypeCastException, a ClassCastException subtype, so ClassCastException handlers
 * catch it.
 */
package com.solbeno.whatstory.internal.exceptions

import kotlin.TypeCastException

class LoginDataTypeMismatchException : TypeCastException()
