package com.solbeno.whatstory.data.provider.reset_password

import android.content.Context
import com.solbeno.whatstory.internal.exceptions.RequestedItemNotFoundException

/**
 * Keeps, per email, the time of the last password reset request in SharedPreferences.
 */
class ResetPasswordProviderImpl(context: Context) : ResetPasswordProvider {

    private val preferences =
        context.getSharedPreferences(RESET_PASSWORD_DATES, Context.MODE_PRIVATE)

    override fun isEmailDateExists(email: String): Boolean = preferences.contains(email)

    /**
     * Milliseconds since the epoch, or -1 when no request was recorded.
     */
    override fun getEmailDate(email: String): Long = preferences.getLong(email, -1L)

    override fun setEmailDate(email: String) {
        preferences.edit().putLong(email, System.currentTimeMillis()).apply()
    }

    /**
     * True once millis have passed since the recorded request; throws when none was recorded.
     */
    @Throws(RequestedItemNotFoundException::class)
    override fun isEmailDateExceededTimeLimit(email: String, millis: Long): Boolean {
        if (!isEmailDateExists(email)) throw RequestedItemNotFoundException()
        return System.currentTimeMillis() - getEmailDate(email) >= millis
    }

    companion object {
        private const val RESET_PASSWORD_DATES = "reset_password_dates"
    }
}
