/*
 * Receives EmojiCompat's initialization result and ignores both success and failure.
 */
package com.solbeno.whatstory

import androidx.emoji.text.EmojiCompat

class EmojiInitCallback : EmojiCompat.InitCallback() {
    override fun onInitialized() {
    }

    override fun onFailed(throwable: Throwable?) {
    }
}
