package com.solbeno.whatstory.controllers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class DateFormatter {
    companion object {
        /**
         * "m:ss" below an hour and "h:mm:ss" from an hour on, e.g. 65000 gives "1:05" and 3723000
         * gives "1:02:03".
         */
        fun formatMilliseconds(milliseconds: Long): String {
            val hours = TimeUnit.MILLISECONDS.toHours(milliseconds)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds) % 60
            val seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds) % 60
            return if (hours > 0) String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
            else String.format(Locale.US, "%d:%02d", minutes, seconds)
        }

        /**
         * The current time, for naming a new file, e.g. "20210304_171502".
         */
        val nameSuffix: String
            get() = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())

        /**
         * As nameSuffix with milliseconds added, e.g. "20210304_171502123".
         */
        val ppNameSuffix: String
            get() = SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(Date())
    }
}
