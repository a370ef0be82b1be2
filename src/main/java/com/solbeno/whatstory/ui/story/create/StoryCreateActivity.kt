package com.solbeno.whatstory.ui.story.create

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.solbeno.whatstory.R
import com.solbeno.whatstory.controllers.Permissions
import com.solbeno.whatstory.databinding.ActivityStoryCreateBinding
import com.solbeno.whatstory.fragments.VideoPlayer
import com.solbeno.whatstory.internal.exceptions.UnauthorizedAccessException
import com.solbeno.whatstory.storage.provider.content.models.LocalImage
import com.solbeno.whatstory.storage.provider.content.models.LocalVideo
import com.solbeno.whatstory.ui.dialog.image_selector.ImageSelectorDialogFragment
import com.solbeno.whatstory.ui.dialog.message.MessageDialogFragment
import com.solbeno.whatstory.ui.gallery.media.container.MediaGalleryActivity
import com.solbeno.whatstory.ui.gallery.media.container.MediaGallerySettings
import com.solbeno.whatstory.ui.gallery.media.cropper.ImageCropperActivity
import com.solbeno.whatstory.ui.register.container.RegistrationActivity

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

/**
 * Writes and posts a new text, image or video story. The view model holds the draft and does the
 * posting; this screen renders its states: the image and video pickers, the camera, the video
 * preview and the dialogs.
 */
class StoryCreateActivity : AppCompatActivity(), DIAware,
    ImageSelectorDialogFragment.OnDialogInteractionListener,
    VideoPlayer.VideoPlayerListener {

    override val di: DI by closestDI()

    private lateinit var viewModel: StoryCreateViewModel
    private val viewModelFactory: StoryCreateViewModelFactory by instance()
    private lateinit var binding: ActivityStoryCreateBinding

    private val mPermissions = Permissions()

    /**
     * The image and video galleries both ask for read access under request code 26; this tells
     * onRequestPermissionsResult which one was waiting for it.
     */
    private var pendingVideoGallery = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUi()
    }

    private fun initUi() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_story_create)

        viewModel =
            ViewModelProvider(this, viewModelFactory).get(StoryCreateViewModel::class.java)
        // The view model outlives a recreated activity, and LiveData hands its last value to a new
        // observer. Resetting first keeps an old dialog or camera request from running again; a
        // video draft gets its player attached again instead.
        viewModel.resetToNothingState()
        binding.lifecycleOwner = this
        binding.model = viewModel

        val state = viewModel.getStoryCreateState()
        if (!state.hasObservers()) state.observe(this, ::render)

        initToolbar()
    }

    private fun initToolbar() {
        setSupportActionBar(binding.csToolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            title = null
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun render(state: StoryCreateState) {
        when (state) {
            StoryCreateState.StoryPostedSuccessfullyState -> onStoryPosted()
            is StoryCreateState.SelectVideoClickedState -> selectVideo(state.permissions)
            is StoryCreateState.DataQueryingErrorState -> onDataQueryingError(state.exception)
            is StoryCreateState.SelectImgClickedState -> showImageSelector(state.tag)
            is StoryCreateState.ShowMessageDialogState ->
                showMessage(state.title, state.content, state.tag)
            is StoryCreateState.OpenCameraState -> state.contentProvider.getImageThroughCamera(this)
            StoryCreateState.ShowNetworkErrorState -> showMessage(
                R.string.gen_network_error_title,
                R.string.gen_network_error_content,
                NETWORK_ERROR
            )
            is StoryCreateState.InitPlayerState -> attachPlayer(state.player, state.tag)
            is StoryCreateState.RemovePlayerState -> removePlayer(state.player)
            StoryCreateState.OpenImageGalleryState -> openImageGallery()
            StoryCreateState.DoNothingState -> Unit
        }
    }

    private fun onStoryPosted() {
        Toast.makeText(this, R.string.done, Toast.LENGTH_LONG).show()
        finish()
    }

    private fun onDataQueryingError(exception: UnauthorizedAccessException) {
        // Without a usable login the user goes back to registration, in a cleared task. NoUserID
        // only closes the screen.
        if (exception == UnauthorizedAccessException.AnonymousLogin || exception == UnauthorizedAccessException.NoLoginUser) {
            val intent = Intent(applicationContext, RegistrationActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        } else if (exception == UnauthorizedAccessException.NoUserID)
            finish()
    }

    //region Media selection
    private fun showImageSelector(tag: String) {
        // A repeated click while the dialog is shown does not open a second one.
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            ImageSelectorDialogFragment.newInstance(getString(R.string.story_type_img_title))
                .show(supportFragmentManager, tag)
        }
    }

    override fun selectCameraImage() {
        viewModel.openCamera(this)
    }

    override fun selectGalleryImage() {
        pendingVideoGallery = false
        viewModel.openImageGallery(this)
    }

    override fun removeCurrentImage() {
        viewModel.removeImageStory()
    }

    private fun selectVideo(permissions: Permissions) {
        pendingVideoGallery = true
        permissions.getReadPermissions(this) { openVideoGallery() }
    }

    /**
     * Picked images go through the cropper with a free aspect ratio.
     */
    private fun openImageGallery() {
        MediaGalleryActivity.openImageGallery(
            this,
            MediaGallerySettings(true, ImageCropperActivity.CROP_TYPE_AUTO_ASPECT_RATIO)
        )
    }

    private fun openVideoGallery() {
        pendingVideoGallery = false
        MediaGalleryActivity.openVideoGallery(
            this,
            MediaGallerySettings(false, ImageCropperActivity.CROP_TYPE_AUTO_ASPECT_RATIO)
        )
    }

    private fun cropImage(uri: Uri) {
        ImageCropperActivity.cropImage(this, uri, ImageCropperActivity.CROP_TYPE_AUTO_ASPECT_RATIO)
    }
    //endregion

    //region Video preview
    /**
     * Shows the player in the video container. After a recreation the fragment manager holds a
     * restored copy under the same tag, which is replaced by the view model's player.
     */
    private fun attachPlayer(player: VideoPlayer, tag: String) {
        if (supportFragmentManager.findFragmentByTag(tag) !== player) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.cs_video_container, player, tag)
                .commit()
        }
    }

    private fun removePlayer(player: VideoPlayer) {
        val shown = supportFragmentManager.findFragmentByTag(StoryCreateViewModel.VIDEO_PLAYER_FRAGMENT)
            ?: player.takeIf { it.isAdded }
        shown?.let { supportFragmentManager.beginTransaction().remove(it).commit() }
    }

    /**
     * The preview plays a local file, so there is no view model listener for history or
     * playlists.
     */
    override fun getViewModelListener(): VideoPlayer.VideoPlayerListener.ViewModelListener? = null

    override fun resizeContainer(height: Int) {
        binding.csVideoContainer.layoutParams.height = height
        binding.csVideoContainer.requestLayout()
    }
    //endregion

    private fun showMessage(@StringRes title: Int, @StringRes content: Int, tag: String) {
        MessageDialogFragment.newInstance(getString(title), getString(content))
            .show(supportFragmentManager, tag)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An interrupted request comes back with empty results and is ignored.
        if (grantResults.isEmpty()) return
        val granted = viewModel.checkPermissions(grantResults)
        val warn = viewModel.shouldShowWarn(arrayOf(*permissions), this)
        when (requestCode) {
            Permissions.READ_WRITE_CAMERA_CODE, Permissions.CAMERA_WRITE_CODE ->
                if (granted) viewModel.openCamera()
                else showMessage(
                    R.string.gen_insufficient_permissions_title,
                    if (warn) R.string.gen_camera_rejected_msg else R.string.gen_camera_do_not_show_again_msg,
                    INSUFFICIENT_PERMISSIONS
                )
            Permissions.READ_EXTERNAL_STORAGE_CODE -> {
                val video = pendingVideoGallery
                pendingVideoGallery = false
                if (granted) {
                    if (video) openVideoGallery() else viewModel.openImageGallery(this)
                } else showMessage(
                    R.string.gen_insufficient_permissions_title,
                    if (warn) R.string.gen_gallery_rejected_msg else R.string.gen_gallery_do_not_show_again_msg,
                    INSUFFICIENT_PERMISSIONS
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // A gallery pick comes back already cropped (17), a camera picture after cropping (18).
            MediaGalleryActivity.IMAGE_GALLERY_REQUEST_CODE, ImageCropperActivity.IMAGE_CROPPER_REQUEST_CODE ->
                data?.getParcelableExtra<LocalImage>(MediaGalleryActivity.LOCAL_IMAGE)
                    ?.let { viewModel.showImageUi(it) }
            MediaGalleryActivity.VIDEO_GALLERY_REQUEST_CODE ->
                data?.getParcelableExtra<LocalVideo>(MediaGalleryActivity.LOCAL_VIDEO)
                    ?.let { viewModel.showVideoUi(it) }
            // The camera returns a thumbnail bitmap, which is saved to the gallery and then
            // cropped like a picked image.
            CAMERA_REQUEST_CODE -> (data?.extras?.get("data") as? Bitmap)?.let { bitmap ->
                viewModel.saveCameraImage(bitmap)?.let { cropImage(it.uri) }
            }
        }
    }

    companion object {
        private const val CAMERA_REQUEST_CODE = 43
        private const val NETWORK_ERROR = "network_error"
        private const val INSUFFICIENT_PERMISSIONS = "insufficient_permissions"
    }
}
