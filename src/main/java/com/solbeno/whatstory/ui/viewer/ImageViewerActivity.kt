/*
 * Shows one image described by parcelled viewer parameters, with a toolbar and an optional
 * download action. Callers start it through openImageViewer, which packs the parameters into the
 * launching intent. onCreate reads them back, builds a view model factory from them through the DI
 * container and gets the view model from it. The view model is bound to the data-binding layout,
 * and its download flag decides whether the download menu exists. Choosing that menu item hands
 * the work to the view model's startDownloading.
 */
package com.solbeno.whatstory.ui.viewer

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.MaterialToolbar
import com.solbeno.whatstory.R
import com.solbeno.whatstory.databinding.ActivityImageViewerBinding
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.factory

class ImageViewerActivity : AppCompatActivity(), DIAware {
    /**
     * Kodein factory binding: each call turns a Params value into a new
     * ImageViewerViewModelFactory configured with it.
     */
    private val viewModelFactoryInstanceFactory: (ImageViewerViewModelFactory.Params) -> ImageViewerViewModelFactory by factory()
    override val di: DI by closestDI()

    private lateinit var viewModel: ImageViewerViewModel
    companion object {
        private const val IMAGE_VIEWER_PARAMS = "viewer_params"

        fun openImageViewer(activity: AppCompatActivity, params: ImageViewerViewModelFactory.Params) {
            Intent(activity, ImageViewerActivity::class.java).apply {
                putExtra(IMAGE_VIEWER_PARAMS, params)
                activity.startActivity(this)
            }
        }

        /**
         * Same intent as the activity overload, but it is started through the fragment, while the
         * activity only supplies the Context.
         */
        fun openImageViewer(fragment: Fragment,activity: FragmentActivity, params: ImageViewerViewModelFactory.Params) {
            Intent(activity, ImageViewerActivity::class.java).apply {
                putExtra(IMAGE_VIEWER_PARAMS, params)
                fragment.startActivity(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUi()
    }

    private fun initUi() {
        val binding =
            DataBindingUtil.setContentView<ActivityImageViewerBinding>(this,
                R.layout.activity_image_viewer
            )
        // Params travels as a Parcelable extra, so it must match what openImageViewer put under
        // the same key.
        val params = intent.getParcelableExtra<ImageViewerViewModelFactory.Params?>(IMAGE_VIEWER_PARAMS)
        // A missing extra, or an empty name or title, closes the screen instead of building a view
        // model.
        if (params != null && params.name.isNotEmpty() && params.title.isNotEmpty()) {
            // The provider is scoped to this activity, so the factory is only used when no view
            // model exists yet, and the same instance survives configuration changes.
            viewModel = ViewModelProvider(this, viewModelFactoryInstanceFactory(params))
                .get(ImageViewerViewModel::class.java)
            // Without a lifecycle owner the layout would not observe LiveData such as imageTitle.
            binding.lifecycleOwner = this
            binding.model = viewModel
        } else finish()
        initToolbar()
    }

    private fun initToolbar() {
        val toolbar = findViewById<MaterialToolbar>(R.id.image_viewer_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            // Clears the default activity label from the action bar.
            title = null
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The download action is only added when the parameters allowed downloading.
        if (viewModel.download) menuInflater.inflate(R.menu.image_viewer_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.image_viewer_download -> { viewModel.startDownloading(this); true }
            // The toolbar's up arrow behaves like the back button.
            android.R.id.home -> { onBackPressed(); true }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
