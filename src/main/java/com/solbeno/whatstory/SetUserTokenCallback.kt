/*
 * Handles the token lookup result: on success the token goes to StoreManager.updateUserToken,
 * while failed tasks or a null result are dropped silently.
 */
package com.solbeno.whatstory

import com.google.android.gms.tasks.Task
import com.solbeno.whatstory.data.cloud.StoreManager

internal class SetUserTokenCallback(private val storeManager: StoreManager): (Task<String>) -> Unit {
    override fun invoke(tokenTask: Task<String>) {
        val token = if (tokenTask.isSuccessful) {
            tokenTask.result
        } else {
            null
        }
        token?.let {
            storeManager.updateUserToken(it)
        }
    }
}
