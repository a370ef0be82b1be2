/*
 * Shortens text to at most a given number of characters without cutting a word. The text is
 * trimmed and newlines become spaces; if it is still too long, words split on single spaces are
 * added from the start while they fit. Both extension functions run the same steps, and the
 * companion wrappers expose them to Java callers.
 */
package com.solbeno.whatstory.extensions

class Title {
    companion object{
        @JvmName("generateTitleOf") fun generateTitle(text: String, size: Int) = text.generateTitle(size)
        @JvmName("generateWordsOf") fun generateWords(text: String, size: Int) = text.generateWords(size)

        fun String.generateTitle(size: Int): String {
            var title = this.trim().replace("\n", " ")
            if (title.length > size) {
                // For "the quick brown fox" with size 10: "the" (3), then "quick" gives 3+5+1=9
                // and is kept, then "brown" gives 15 and ends the loop, giving "the quick".
                val list = title.split(" ")
                val sb = StringBuilder()
                // The first word is always kept, so the result is longer than size when that word
                // alone is.
                sb.append(list.first())
                if (sb.length < size && list.size > 1) {
                    for(i in 1 until list.size) {
                        val s = list[i]
                        val len = sb.length.plus(s.length).plus(1)
                        if (len <= size) {
                            sb.append(" ").append(s)
                            if (len == size) {
                                break
                            }
                        } else {
                            // Words after the first one that does not fit are never tried, even
                            // shorter ones.
                            break
                        }
                    }
                }
                title = sb.append("").toString()
            }
            return title
        }

        fun String.generateWords(size: Int): String {
            var title = this.trim().replace("\n", " ")
            if (title.length > size) {
                val list = title.split(" ")
                val sb = StringBuilder()
                sb.append(list.first())
                if (sb.length < size && list.size > 1) {
                    for(i in 1 until list.size) {
                        val s = list[i]
                        val len = sb.length.plus(s.length).plus(1)
                        if (len <= size) {
                            sb.append(" ").append(s)
                            if (len == size) {
                                break
                            }
                        } else {
                            break
                        }
                    }
                }
                title = sb.toString()
            }
            return  title
        }
    }
}
