/*
 * Converts between dp and pixels using the screen density from FlamesCloudApplication.context,
 * which must be non-null or the conversion throws.
 */
package com.solbeno.whatstory.controllers

import com.solbeno.whatstory.FlamesCloudApplication

class Converter {
    companion object {
        private const val DIP = 160.0

        /**
         * Whichever argument is given is returned as is and the other is derived from it. For
         * example, at densityDpi 480, dp 10 gives pixel 10 × 480 / 160 = 30. If both are null,
         * both results are null.
         */
        fun pixelDpConverter(dp: Double? = null, pixel: Double? = null): Pair<Double?, Double?> {
            return Pair(
                dp
                    ?: (pixel?.times(DIP / FlamesCloudApplication.context!!.resources.displayMetrics.densityDpi)),
                pixel
                    ?: dp?.times(FlamesCloudApplication.context!!.resources.displayMetrics.densityDpi / DIP)
            )
        }
    }
}
