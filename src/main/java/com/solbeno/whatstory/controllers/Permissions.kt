/*
 * Asks Android for camera, storage and audio runtime permissions from an Activity or a Fragment,
 * and runs a callback straight away when nothing is missing. Each get...Permission method checks
 * current grants through checkPermission, which uses the application context. It then either calls
 * requestPermissions with only the missing permissions and a request code from the companion
 * object, or invokes onGrantPermission. When a request is made the callback is not run here; the
 * host receives the answer in its own onRequestPermissionsResult, where checkPermissions and
 * shouldShowWarn can judge the returned arrays. Below Android M every method runs the callback
 * directly.
 */
package com.solbeno.whatstory.controllers

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.RECORD_AUDIO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.solbeno.whatstory.FlamesCloudApplication

class Permissions {

    /**
     * Throws if FlamesCloudApplication.context is null, because the !! assertion fails there. The
     * context argument of the other methods is never used for this check.
     */
    fun checkPermission(permission: String): Boolean {

        val context: Context = FlamesCloudApplication.context!!

        return ContextCompat.checkSelfPermission(
            context, permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The context parameter is typed Any. Only an Activity or a Fragment triggers anything on M
     * and above; any other type does nothing, not even the callback.
     */
    fun getCameraAndReadWritePermissions(context: Any, onGrantPermission: () -> Unit) {

        // Runtime permission requests exist from API 23 on, and earlier versions grant permissions
        // at install, so the else branch runs the callback directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (context is Activity) {

                // Camera and write are both missing here. Read is added only when it is missing
                // too, and that also picks the code: READ_WRITE_CAMERA_CODE when read is included,
                // CAMERA_WRITE_CODE when it is not.
                if (!checkPermission(CAMERA) && !checkPermission(WRITE_EXTERNAL_STORAGE)) {

                    if (!checkPermission(READ_EXTERNAL_STORAGE)) {

                        context.requestPermissions(
                            arrayOf(CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE),
                            READ_WRITE_CAMERA_CODE
                        )
                    } else {

                        context.requestPermissions(
                            arrayOf(CAMERA, WRITE_EXTERNAL_STORAGE),
                            CAMERA_WRITE_CODE
                        )
                    }

                } else {

                    // At least one of camera and write is granted here, so a missing camera means
                    // write is already held.
                    if (!checkPermission(CAMERA)) {

                        if (!checkPermission(READ_EXTERNAL_STORAGE)) {

                            context.requestPermissions(
                                arrayOf(CAMERA, READ_EXTERNAL_STORAGE),
                                READ_WRITE_CAMERA_CODE
                            )
                        } else {

                            context.requestPermissions(
                                arrayOf(CAMERA),
                                CAMERA_WRITE_CODE
                            )
                        }

                    } else {

                        // Camera is granted here, so write is requested, together with read if
                        // read is missing, using the same code rule as above.
                        if (!checkPermission(WRITE_EXTERNAL_STORAGE)) {

                            if (!checkPermission(READ_EXTERNAL_STORAGE)) {

                                context.requestPermissions(
                                    arrayOf(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE),
                                    READ_WRITE_CAMERA_CODE
                                )
                            } else {

                                context.requestPermissions(
                                    arrayOf(WRITE_EXTERNAL_STORAGE),
                                    CAMERA_WRITE_CODE
                                )
                            }
                        } else {

                            // Reached once camera and write are both granted.
                            onGrantPermission()
                        }
                    }
                }
            } else if (context is Fragment) {

                if (!checkPermission(CAMERA) && !checkPermission(WRITE_EXTERNAL_STORAGE)) {

                    if (!checkPermission(READ_EXTERNAL_STORAGE)) {

                        context.requestPermissions(
                            arrayOf(CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE),
                            READ_WRITE_CAMERA_CODE
                        )
                    } else {

                        context.requestPermissions(
                            arrayOf(CAMERA, WRITE_EXTERNAL_STORAGE),
                            CAMERA_WRITE_CODE
                        )
                    }

                } else {

                    if (!checkPermission(CAMERA)) {

                        if (!checkPermission(READ_EXTERNAL_STORAGE)) {

                            context.requestPermissions(
                                arrayOf(CAMERA, READ_EXTERNAL_STORAGE),
                                READ_WRITE_CAMERA_CODE
                            )
                        } else {

                            context.requestPermissions(
                                arrayOf(CAMERA),
                                CAMERA_WRITE_CODE
                            )
                        }

                    } else {

                        if (!checkPermission(WRITE_EXTERNAL_STORAGE)) {

                            if (!checkPermission(READ_EXTERNAL_STORAGE)) {

                                context.requestPermissions(
                                    arrayOf(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE),
                                    READ_WRITE_CAMERA_CODE
                                )
                            } else {

                                context.requestPermissions(
                                    arrayOf(WRITE_EXTERNAL_STORAGE),
                                    CAMERA_WRITE_CODE
                                )
                            }
                        } else {

                            onGrantPermission()
                        }
                    }
                }
            }

        } else {

            onGrantPermission()
        }
    }

    /**
     * Requests whichever of the write and read storage permissions are missing, always under
     * READ_WRITE_CODE, and calls the callback only when both are held.
     */
    fun getReadWritePermissions(context: Any, onGrantPermission: () -> Unit) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (context is Activity) {

                if (!checkPermission(WRITE_EXTERNAL_STORAGE) && !checkPermission(READ_EXTERNAL_STORAGE)) {

                    context.requestPermissions(
                        arrayOf(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE),
                        READ_WRITE_CODE
                    )

                } else if (!checkPermission(WRITE_EXTERNAL_STORAGE)) {

                    context.requestPermissions(
                        arrayOf(WRITE_EXTERNAL_STORAGE),
                        READ_WRITE_CODE
                    )

                } else if (!checkPermission(READ_EXTERNAL_STORAGE)) {

                    context.requestPermissions(
                        arrayOf(READ_EXTERNAL_STORAGE),
                        READ_WRITE_CODE
                    )

                } else {

                    onGrantPermission()
                }

            } else if (context is Fragment) {

                if (!checkPermission(WRITE_EXTERNAL_STORAGE) && !checkPermission(READ_EXTERNAL_STORAGE)) {

                    context.requestPermissions(
                        arrayOf(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE),
                        READ_WRITE_CODE
                    )

                } else if (!checkPermission(WRITE_EXTERNAL_STORAGE)) {

                    context.requestPermissions(
                        arrayOf(WRITE_EXTERNAL_STORAGE),
                        READ_WRITE_CODE
                    )

                } else if (!checkPermission(READ_EXTERNAL_STORAGE)) {

                    context.requestPermissions(
                        arrayOf(READ_EXTERNAL_STORAGE),
                        READ_WRITE_CODE
                    )

                } else {

                    onGrantPermission()
                }
            }

        } else {

            onGrantPermission()
        }

    }

    /**
     * Read permission is checked before the context type. A granted permission runs the callback
     * for any context, while a missing one is requested only from an Activity or a Fragment.
     */
    fun getReadPermissions(context: Any, onGrantPermission: () -> Unit) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (!checkPermission(READ_EXTERNAL_STORAGE)) {

                if (context is Activity) {

                    context.requestPermissions(
                        arrayOf(READ_EXTERNAL_STORAGE),
                        READ_EXTERNAL_STORAGE_CODE
                    )

                } else if (context is Fragment) {

                    context.requestPermissions(
                        arrayOf(READ_EXTERNAL_STORAGE),
                        READ_EXTERNAL_STORAGE_CODE
                    )
                }

            } else {

                onGrantPermission()
            }

        } else {

            onGrantPermission()
        }

    }

    /**
     * Same pattern as getReadPermissions, for RECORD_AUDIO under RECORD_AUDIO_CODE.
     */
    fun getRecordPermission(context: Any, onGrantPermission: () -> Unit) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (!checkPermission(RECORD_AUDIO)) {

                if (context is Activity) {

                    context.requestPermissions(
                        arrayOf(RECORD_AUDIO),
                        RECORD_AUDIO_CODE
                    )

                } else if (context is Fragment) {

                    context.requestPermissions(
                        arrayOf(RECORD_AUDIO),
                        RECORD_AUDIO_CODE
                    )
                }

            } else {

                onGrantPermission()
            }

        } else {

            onGrantPermission()
        }

    }

    /**
     * Returns true unless some permission gives false from shouldShowRequestPermissionRationale. A
     * null activity turns every entry into null and an empty array has no entries, so both of
     * those cases give true.
     */
    fun shouldShowWarn(permissions: Array<String>, activity: Activity?): Boolean {

        val shouldShowRequestPermissionRationale: MutableList<Boolean?> =
            permissions.map { activity?.shouldShowRequestPermissionRationale(it) }.toMutableList()

        return !shouldShowRequestPermissionRationale.contains(false)
    }

    fun checkPermissions(grantResults: IntArray): Boolean {

        // True only when every result equals PERMISSION_GRANTED; an empty grantResults array also
        // gives true.
        return !grantResults.map {
            it == PackageManager.PERMISSION_GRANTED
        }.contains(false)
    }

    companion object {

        /**
         * READ_EXTERNAL_STORAGE_CODE and RECORD_AUDIO_CODE share the value 26, so a result handler
         * can tell those two requests apart only by the permissions array it receives.
         */
        const val READ_EXTERNAL_STORAGE_CODE = 26
        const val READ_WRITE_CODE = 19
        const val CAMERA_WRITE_CODE = 31
        const val READ_WRITE_CAMERA_CODE = 13
        const val RECORD_AUDIO_CODE = 26

        /* Checks if external storage is available for read and write */
        fun isExternalStorageWritable(): Boolean {
            // MEDIA_MOUNTED is the only state accepted here. Read-only or absent media give false.
            val state: String = Environment.getExternalStorageState()
            if (Environment.MEDIA_MOUNTED == state) {
                return true
            }
            return false
        }

        /* Checks if external storage is available to at least read */
        fun isExternalStorageReadable(): Boolean {
            val state: String = Environment.getExternalStorageState()
            // A read-only mount counts as readable, as well as a full mount.
            if (Environment.MEDIA_MOUNTED == state ||
                Environment.MEDIA_MOUNTED_READ_ONLY == state
            ) {
                return true
            }
            return false
        }
    }
}
