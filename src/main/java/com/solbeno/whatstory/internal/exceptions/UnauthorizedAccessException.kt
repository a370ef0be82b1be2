/*
 * Sealed SecurityException with three singleton cases, so when-expressions can cover them
 * exhaustively; each case is one shared instance.
 */
package com.solbeno.whatstory.internal.exceptions

sealed class UnauthorizedAccessException : SecurityException() {
    object NoLoginUser : UnauthorizedAccessException()
    object NoUserID : UnauthorizedAccessException()
    object AnonymousLogin : UnauthorizedAccessException()
}
