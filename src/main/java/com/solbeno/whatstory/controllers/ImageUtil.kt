/*
 * Decodes an image file into a Bitmap that is shrunk by a power-of-two sample factor chosen from a
 * requested width and height. decodeSampledBitmapFromFile first reads only the image bounds. It
 * passes them to calculateInSampleSize in the same Options object, then decodes again with the
 * chosen factor.
 */
package com.solbeno.whatstory.controllers

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

class ImageUtil {

    companion object {

        private fun calculateInSampleSize(options: BitmapFactory.Options,
                                          reqWidth: Int, reqHeight: Int, inPixel: Boolean): Int {

            // Unless inPixel is true, each requested size goes through Converter.pixelDpConverter
            // and its second value is used, with 0.0 when that value is null.
            val reqHeightPixel = if (inPixel) reqHeight.toDouble() else
                Converter.pixelDpConverter(
                    reqHeight.toDouble()
                ).second ?: 0.0

            val reqWidthPixel = if (inPixel) reqWidth.toDouble() else
                Converter.pixelDpConverter(
                    reqWidth.toDouble()
                ).second ?: 0.0

            val (height: Int, width: Int) = options.run { outHeight to outWidth }
            var inSampleSize = 1

            // Sampling starts from 4/5 of the original dimensions
            val maxIterationsHeight = 4.0 / 5.0
            val maxIterationsWidth = 4.0 / 5.0

            if (height > reqHeightPixel || width > reqWidthPixel) {

                val halfHeight: Int = (height * maxIterationsHeight).toInt()
                val halfWidth: Int = (width * maxIterationsWidth).toInt()

                // The factor doubles while both 4/5-scaled dimensions still exceed the request.
                // For example, a 4000x3000 image with a 500x500 request starts from 3200 and 2400,
                // passes through 2 and 4 to 8, and stops at 8 because 3200/8 = 400.
                while (halfHeight / inSampleSize > reqHeightPixel &&
                    halfWidth / inSampleSize > reqWidthPixel
                ) {
                    inSampleSize *= 2
                }
            }

            return inSampleSize
        }

        /**
         * uri.path is read as a filesystem path; a file that can't be decoded gives null.
         */
        fun decodeSampledBitmapFromFile(uri: Uri, reqWidth: Int, reqHeight: Int, inPixel: Boolean = false): Bitmap? {

            return BitmapFactory.Options().run {
                inJustDecodeBounds = true
                // With inJustDecodeBounds set, this call only fills outWidth and outHeight, and
                // its return value is discarded.
                BitmapFactory.decodeFile(uri.path, this)

                inSampleSize = calculateInSampleSize(this, reqWidth, reqHeight, inPixel)
                // This flag must be cleared, or the second decode would again return no bitmap.
                inJustDecodeBounds = false

                BitmapFactory.decodeFile(uri.path, this)
            }
        }
    }
}
