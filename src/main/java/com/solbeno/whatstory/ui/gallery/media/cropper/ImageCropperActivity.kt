/*
 * Hosts an image cropping screen that callers start for a result, passing the image URI as the
 * intent data and a crop type as an extra. The URI and type go into a ViewModel, and the activity
 * renders each state the ViewModel's LiveData emits. The init state loads the image into the
 * cropper view and, for the fixed-square type, locks a 1:1 ratio. Rotate and complete states are
 * passed on to the view. When the view reports the crop finished, the activity returns a
 * LocalImage under "local_image" with RESULT_OK, while cancel finishes with RESULT_CANCELED.
 */
package com.solbeno.whatstory.ui.gallery.media.cropper

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.solbeno.whatstory.R
import com.solbeno.whatstory.databinding.ActivityImageCropperBinding
import com.solbeno.whatstory.internal.exceptions.CroppingTypeNotFoundException
import com.solbeno.whatstory.internal.exceptions.CroppingUriNotFoundException
import com.solbeno.whatstory.storage.provider.content.models.LocalImage
import java.io.File
import kotlinx.android.synthetic.main.activity_image_cropper.*
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.factory

class ImageCropperActivity : AppCompatActivity(), DIAware {
    override val di by closestDI()

    companion object {
        // Extra key written by both cropImage overloads and read in initUi, where -1 means the
        // extra is absent, so no crop type may use -1.
        private const val CROP_TYPE = "crop_type"

        const val CROP_TYPE_FIXED_SQUARE_ASPECT_RATIO = 0
        const val CROP_TYPE_AUTO_ASPECT_RATIO = 1

        // Both launchers pass this to startActivityForResult, so the result comes back tagged with
        // it.
        const val IMAGE_CROPPER_REQUEST_CODE = 18

        fun cropImage(activity: AppCompatActivity, imageUri: Uri, cropType: Int) {
            val intent = Intent(
                activity,
                ImageCropperActivity::class.java
            )
            intent.putExtra(CROP_TYPE, cropType)
            intent.data = imageUri
            activity.startActivityForResult(intent, IMAGE_CROPPER_REQUEST_CODE)
        }

        // The result is delivered to the fragment's onActivityResult; the activity only supplies
        // the Context for the Intent.
        fun cropImage(
            fragment: Fragment,
            activity: FragmentActivity,
            imageUri: Uri,
            cropType: Int
        ) {
            val intent = Intent(activity, ImageCropperActivity::class.java)
            intent.putExtra(CROP_TYPE, cropType)
            intent.data = imageUri
            fragment.startActivityForResult(intent, IMAGE_CROPPER_REQUEST_CODE)
        }
    }

    private lateinit var viewModel: ImageCropperViewModel

    /**
     * Resolved through Kodein from the closest DI container; calling it with Params gives a
     * factory bound to that URI and type.
     */
    private val viewModelFactory by factory<ImageCropperViewModelFactory.Params, ImageCropperViewModelFactory>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        initUi()
    }

    private fun initUi() {
        val binding = DataBindingUtil.setContentView<ActivityImageCropperBinding>(
            this,
            R.layout.activity_image_cropper
        )

        // A missing URI or crop type throws during onCreate instead of opening an empty cropper.
        val cropUri = intent.data ?: throw CroppingUriNotFoundException()
        val type = intent.getIntExtra(CROP_TYPE, -1)

        if (type == -1) {
            throw CroppingTypeNotFoundException()
        }

        val params = ImageCropperViewModelFactory.Params(cropUri, type)

        // ViewModelProvider keeps the ViewModel across configuration changes, so on recreation the
        // existing instance is reused and the new params are ignored.
        viewModel =
            ViewModelProvider(
                this,
                viewModelFactory(params)
            ).get(ImageCropperViewModel::class.java)

        binding.lifecycleOwner = this
        binding.model = viewModel

        // A retained ViewModel may still hold a rotate, complete or cancel state; resetting first
        // means the new observer receives the init state and reloads the image rather than
        // replaying that action.
        viewModel.resetToInitState()

        viewModel.imageCropperState.apply {
            // Prevents render from being registered twice on the same LiveData.
            if (!hasObservers())
                observe(this@ImageCropperActivity, ::render)
        }
    }

    private fun render(state: ImageCropperState) {
        when (state) {
            is ImageCropperState.ImageCropperInitState -> initCropper(state.uri, state.type)
            is ImageCropperState.ImageCropperRotateClickedState -> onRotateClicked(state.degree)
            is ImageCropperState.ImageCropperCompleteClickedState -> onCompleteClicked(state.saveUri)
            ImageCropperState.ImageCropperCancelClickedState -> onCancelClicked()
        }
    }

    private fun initCropper(uri: Uri, type: Int) {
        image_cropper.setImageUriAsync(uri)
        // Any other value, CROP_TYPE_AUTO_ASPECT_RATIO included, leaves the aspect ratio free.
        if (type
            == CROP_TYPE_FIXED_SQUARE_ASPECT_RATIO
        ) {
            image_cropper.setAspectRatio(1, 1)
            image_cropper.setFixedAspectRatio(true)
        }

        // Runs when the view reports the crop done; the result's URI is turned into a LocalImage
        // and handed back before the activity closes.
        image_cropper.setOnCropImageCompleteListener { _, result ->
            val intent = Intent()
            intent.putExtra("local_image", getLocalImage(result.uri))
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * For a URI ending in photo123.jpg, the name is "photo123.jpg", the type is "jpg" and the size
     * is the file's byte length, or 0 if the file does not exist.
     */
    private fun getLocalImage(uri: Uri): LocalImage {
        // Needs a URI with a path, such as one from Uri.fromFile; a null path or last segment
        // throws here.
        val file = File(uri.path!!)
        val name = uri.lastPathSegment!!
        // Fall back to the file's extension when the name has none
        val type = name.substringAfterLast('.', "").ifBlank { file.extension }
        val size = file.length()

        return LocalImage(name, -1, uri, size, type)
    }

    private fun onCompleteClicked(saveUri: Uri) {
        // Saving is asynchronous; completion is handled by the listener set in initCropper.
        image_cropper.saveCroppedImageAsync(saveUri)
    }

    private fun onRotateClicked(degree: Int) {
        image_cropper.rotateImage(degree)
    }

    private fun onCancelClicked() {
        // No data Intent is attached, so the caller gets null data with the cancel code.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
}
