/*
 * Runs a media picker that lists folders, opens one, can send an image to the cropper, and returns
 * the chosen image or video to its caller as an activity result. The launch settings arrive as a
 * parcelable extra and build the view model through the injected factory. The activity then
 * renders each state the view model's LiveData emits: adding the folder list, swapping in a
 * folder's media list, starting the cropper, or finishing with RESULT_OK and a LocalImage or
 * LocalVideo extra. The companion launchers set the gallery type on the settings and start this
 * activity with a type-specific request code.
 */
package com.solbeno.whatstory.ui.gallery.media.container

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.solbeno.whatstory.R
import com.solbeno.whatstory.databinding.ActivityMediaGalleryBinding
import com.solbeno.whatstory.internal.exceptions.GallerySettingsNotFoundException
import com.solbeno.whatstory.storage.provider.content.models.LocalImage
import com.solbeno.whatstory.storage.provider.content.models.LocalVideo
import com.solbeno.whatstory.storage.provider.content.models.MediaFolder
import com.solbeno.whatstory.ui.gallery.media.cropper.ImageCropperActivity
import com.solbeno.whatstory.ui.gallery.media.folders_list.FoldersListFragment
import com.solbeno.whatstory.ui.gallery.media.media_list.MediaListFragment
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.factory
import org.kodein.di.android.closestDI

class MediaGalleryActivity : AppCompatActivity(), DIAware, MediaGalleryListener {

    override val di: DI by closestDI()
    private val viewModelFactory: (MediaGallerySettings) -> MediaGalleryViewModelFactory by factory()
    private lateinit var viewModel: MediaGalleryViewModel

    /**
     * Reading this before onCreate has run initUi throws, because viewModel is lateinit.
     */
    override val viewModelListener: MediaGalleryListener.MediaGalleryViewModelListener get() {
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUi()
    }

    private fun initUi() {
        val binding = DataBindingUtil.setContentView<ActivityMediaGalleryBinding>(this, R.layout.activity_media_gallery)
        // Without the settings extra the activity throws during onCreate and never builds its view
        // model.
        val settings = intent.getParcelableExtra<MediaGallerySettings>(MEDIA_GALLERY_SETTINGS)
                ?: throw GallerySettingsNotFoundException()
        // ViewModelProvider keeps one instance per activity across recreation, so the factory and
        // settings matter only on the first creation.
        this.viewModel = ViewModelProvider(this, viewModelFactory(settings)).get(MediaGalleryViewModel::class.java)
        binding.lifecycleOwner = this
        binding.model = viewModel
        viewModel.resetToInitState()
        val state = viewModel.getMediaGalleryState(this)
        // The guard keeps a second observer off the state LiveData; a second observer would render
        // each state twice, for example adding fragments or finishing twice.
        if (!state.hasObservers()) {
            state.observe(this, this::render)
        }
        initToolbar()
    }

    /**
     * A PartialState can wrap another PartialState, so render recurses until it reaches a concrete
     * state; a wrapper around a wrapper around GalleryFolderOpenedState ends by opening that
     * folder.
     */
    private fun render(state: MediaGalleryState.PartialState) {
        when (val innerState = state.currentState) {
            is MediaGalleryState.PartialState -> {
                render(innerState)
            }
            MediaGalleryState.GalleryInitFoldersListState -> {
                initFoldersListFragment()
            }
            is MediaGalleryState.GalleryFolderOpenedState -> {
                openFolderImages(innerState.mediaFolder)
            }
            is MediaGalleryState.GalleryCropImageState -> {
                cropImage(innerState.image, innerState.cropType)
            }
            is MediaGalleryState.GalleryPostImageState -> {
                postImage(innerState.image)
            }
            is MediaGalleryState.GalleryPostVideoState -> {
                postVideo(innerState.video)
            }
        }
    }

    private fun postVideo(video: LocalVideo) {
        val data = Intent()
        data.putExtra(LOCAL_VIDEO, video)
        // The caller receives this result under the request code it launched with, such as 17 for
        // images or 67 for videos.
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    private fun postImage(image: LocalImage) {
        val data = Intent()
        data.putExtra(LOCAL_IMAGE, image)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    private fun cropImage(image: LocalImage, cropType: Int) {
        // The cropped image comes back through onActivityResult.
        ImageCropperActivity.cropImage(this, image.uri, cropType)
    }

    private fun initFoldersListFragment() {
        // The fragment manager restores its fragments when the activity is recreated, so the tag
        // lookup stops a second folder list from being stacked on the restored one.
        if (supportFragmentManager.findFragmentByTag(FOLDERS_LIST_TAG) == null) {
            supportFragmentManager.beginTransaction().add(R.id.gallery_container, FoldersListFragment(), FOLDERS_LIST_TAG).commit()
        }
    }

    private fun initToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.gallery_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.title = null
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.media_gallery_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun openFolderImages(mediaFolder: MediaFolder) {
        // Adding the transaction to the back stack lets back navigation return from a folder's
        // media to the folder list.
        supportFragmentManager.beginTransaction().replace(R.id.gallery_container, MediaListFragment.newInstance(mediaFolder.bucketId, mediaFolder.name), MEDIA_LIST_TAG).addToBackStack(null).commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // result of the image cropper
        if (requestCode == 18) {
            // A cancelled crop is ignored and leaves the gallery open, while an OK result without
            // an image only shows an error toast.
            val image = data?.getParcelableExtra<LocalImage>(LOCAL_IMAGE)
            if (resultCode == Activity.RESULT_OK && image != null) {
                postImage(image)
            } else if (resultCode == Activity.RESULT_OK && image == null) {
                Toast.makeText(this, R.string.gen_error_msg_content, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentByTag(MEDIA_LIST_TAG)
        // The toolbar title is reset before super.onBackPressed pops the media list, so the folder
        // list shows the default title again.
        if (fragment != null && fragment.isAdded) {
            viewModel.setDefaultToolbarTitle(this)
        }
        super.onBackPressed()
    }

    companion object {
        private const val FOLDERS_LIST_TAG = "folders_list"
        private const val MEDIA_LIST_TAG = "media_list"
        private const val GALLERY_TYPE = "gallery_type"
        private const val MEDIA_GALLERY_SETTINGS = "media_gallery_settings"
        const val LOCAL_IMAGE = "local_image"
        const val LOCAL_VIDEO = "local_video"
        const val IMAGE_GALLERY_REQUEST_CODE = 17
        const val VIDEO_GALLERY_REQUEST_CODE = 67

        /**
         * The caller's settings object is changed in place; its gallery field stays IMAGE after
         * this call.
         */
        fun openImageGallery(activity: AppCompatActivity, settings: MediaGallerySettings) {
            settings.gallery = MediaGallerySettings.Gallery.IMAGE
            val intent = Intent(activity, MediaGalleryActivity::class.java)
            intent.putExtra(MEDIA_GALLERY_SETTINGS, settings)
            activity.startActivityForResult(intent, IMAGE_GALLERY_REQUEST_CODE)
        }

        /**
         * The fragment receives the result in its own onActivityResult; the activity only supplies
         * the context for the Intent.
         */
        fun openImageGallery(fragment: Fragment, activity: FragmentActivity, settings: MediaGallerySettings) {
            settings.gallery = MediaGallerySettings.Gallery.IMAGE
            val intent = Intent(activity, MediaGalleryActivity::class.java)
            intent.putExtra(MEDIA_GALLERY_SETTINGS, settings)
            fragment.startActivityForResult(intent, IMAGE_GALLERY_REQUEST_CODE)
        }

        /**
         * The caller sees VIDEO_GALLERY_REQUEST_CODE and reads the LOCAL_VIDEO extra when the user
         * picks a video.
         */
        fun openVideoGallery(activity: AppCompatActivity, settings: MediaGallerySettings) {
            settings.gallery = MediaGallerySettings.Gallery.VIDEO
            val intent = Intent(activity, MediaGalleryActivity::class.java)
            intent.putExtra(MEDIA_GALLERY_SETTINGS, settings)
            activity.startActivityForResult(intent, VIDEO_GALLERY_REQUEST_CODE)
        }

        fun openVideoGallery(fragment: Fragment, activity: FragmentActivity, settings: MediaGallerySettings) {
            settings.gallery = MediaGallerySettings.Gallery.VIDEO
            val intent = Intent(activity, MediaGalleryActivity::class.java)
            intent.putExtra(MEDIA_GALLERY_SETTINGS, settings)
            fragment.startActivityForResult(intent, VIDEO_GALLERY_REQUEST_CODE)
        }
    }
}
