/*
 * Holds a Facebook profile; email and user_link default to null, and toString lists every field by
 * name.
 */
package com.solbeno.whatstory.ui.register.models

data class FacebookUser(
    val id: String,
    val first_name: String,
    val last_name: String,
    val email: String?= null,
    val user_link : String ?= null
) {
    override fun toString(): String =
        "FacebookUser(id = $id, first_name = $first_name, last_name = $last_name, email = $email, user_link = $user_link)"
}
