/*
 * Integer codes for sign-in methods; they are not in declaration order, and IMPOSSIBLE_LOGIN is
 * the only negative one.
 */
package com.solbeno.whatstory.firebase

interface LoginMethods {
    companion object {
        const val ANONYMOUS_LOGIN = 1
        const val PHONE_NUMBER_LOGIN = 2
        const val IMPOSSIBLE_LOGIN = -1
        const val GOOGLE_LOGIN = 0
        const val FACEBOOK_LOGIN = 3
        const val TWITTER_LOGIN = 4
        const val EMAIL_PASSWORD_LOGIN = 5
    }
}
