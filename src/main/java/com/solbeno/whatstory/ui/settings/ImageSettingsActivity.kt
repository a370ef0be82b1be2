/*
 * Underlies settings screens whose picture can be replaced. Choosing camera or gallery first asks
 * for the needed permissions and then starts the subclass's camera capture or the image gallery
 * with this screen's crop type. A permission answer that arrives later either runs that same
 * action or shows a rejection dialog. Activity results are routed by request code to the
 * subclass's two resolvers, which supply the screen-specific handling.
 */
package com.solbeno.whatstory.ui.settings

import android.content.Intent
import android.net.Uri

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity

import com.solbeno.whatstory.R
import com.solbeno.whatstory.controllers.Permissions
import com.solbeno.whatstory.ui.dialog.image_selector.ImageSelectorDialogFragment
import com.solbeno.whatstory.ui.dialog.message.MessageDialogFragment
import com.solbeno.whatstory.ui.gallery.media.container.MediaGalleryActivity
import com.solbeno.whatstory.ui.gallery.media.container.MediaGallerySettings
import com.solbeno.whatstory.ui.gallery.media.cropper.ImageCropperActivity

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI

/**
 * A settings screen whose picture is replaced from the image selector dialog: a new picture comes
 * from the gallery (17, already cropped) or the camera (43, then cropped: 18), with [cropType], and
 * the screen's view model takes both results.
 */
abstract class ImageSettingsActivity(private val cropType: Int) : AppCompatActivity(), DIAware,
    ImageSelectorDialogFragment.OnDialogInteractionListener {

    /**
     * Resolved lazily from the closest DI container; the subclasses' instance() properties depend
     * on this class being DIAware.
     */
    override val di: DI by closestDI()

    private val mPermissions = Permissions()

    protected abstract fun takeCameraImage()

    protected abstract fun resolveGalleryResult(resultCode: Int, data: Intent?)

    protected abstract fun resolveCameraResult(resultCode: Int, data: Intent?)

    override fun selectCameraImage() {
        // When a camera request code later comes back granted, onRequestPermissionsResult calls
        // takeCameraImage too, so both paths end in the same capture.
        mPermissions.getCameraAndReadWritePermissions(this) { takeCameraImage() }
    }

    override fun selectGalleryImage() {
        mPermissions.getReadPermissions(this) { openImageGallery() }
    }

    private fun openImageGallery() {
        // Its result comes back under IMAGE_GALLERY_REQUEST_CODE, which onActivityResult sends to
        // resolveGalleryResult.
        MediaGalleryActivity.openImageGallery(this, MediaGallerySettings(true, cropType))
    }

    protected fun cropImage(uri: Uri) {
        // The cropped picture returns under IMAGE_CROPPER_REQUEST_CODE and reaches
        // resolveGalleryResult as well, so subclasses treat both the same way.
        ImageCropperActivity.cropImage(this, uri, cropType)
    }

    protected fun showMessage(
        @StringRes title: Int,
        @StringRes content: Int,
        tag: String,
        fid: Int? = null,
        @StringRes action: Int? = null
    ) {
        // fid and action stay null unless a caller passes them; the dialog is shown under tag.
        MessageDialogFragment.newInstance(
            getString(title),
            getString(content),
            action,
            fid
        ).show(supportFragmentManager, tag)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An interrupted request comes back with empty results and is ignored.
        if (grantResults.isEmpty()) return
        val granted = mPermissions.checkPermissions(grantResults)
        // A true warn picks the plain rejection text; false picks the one about the request no
        // longer being shown.
        val warn = mPermissions.shouldShowWarn(arrayOf(*permissions), this)
        when (requestCode) {
            Permissions.READ_WRITE_CAMERA_CODE, Permissions.CAMERA_WRITE_CODE ->
                if (granted) takeCameraImage()
                else showMessage(
                    R.string.gen_insufficient_permissions_title,
                    if (warn) R.string.gen_camera_rejected_msg else R.string.gen_camera_do_not_show_again_msg,
                    INSUFFICIENT_PERMISSIONS
                )
            Permissions.READ_EXTERNAL_STORAGE_CODE ->
                if (granted) openImageGallery()
                else showMessage(
                    R.string.gen_insufficient_permissions_title,
                    if (warn) R.string.gen_gallery_rejected_msg else R.string.gen_gallery_do_not_show_again_msg,
                    INSUFFICIENT_PERMISSIONS
                )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // resultCode is not checked here, so cancelled results also reach the resolvers.
            MediaGalleryActivity.IMAGE_GALLERY_REQUEST_CODE, ImageCropperActivity.IMAGE_CROPPER_REQUEST_CODE ->
                resolveGalleryResult(resultCode, data)
            CAMERA_REQUEST_CODE -> resolveCameraResult(resultCode, data)
        }
    }

    companion object {
        /**
         * resolveCameraResult receives only results that carry this code.
         */
        private const val CAMERA_REQUEST_CODE = 43
        /**
         * Shared by the camera and gallery rejection dialogs.
         */
        private const val INSUFFICIENT_PERMISSIONS = "insufficient_permissions"
    }
}
