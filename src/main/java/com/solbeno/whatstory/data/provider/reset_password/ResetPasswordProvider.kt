/*
 * Declares a stored Long date per email and a time-limit check that declares
 * RequestedItemNotFoundException, so callers can test isEmailDateExists before calling it.
 */
package com.solbeno.whatstory.data.provider.reset_password

import com.solbeno.whatstory.internal.exceptions.RequestedItemNotFoundException

interface ResetPasswordProvider {

    fun isEmailDateExists(email: String): Boolean

    fun getEmailDate(email: String): Long

    fun setEmailDate(email: String)

    @Throws(RequestedItemNotFoundException::class)
    fun isEmailDateExceededTimeLimit(email: String, millis: Long): Boolean

}
