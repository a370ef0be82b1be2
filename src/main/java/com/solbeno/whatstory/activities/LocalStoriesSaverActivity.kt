/*
 * Lists story media files from a folder on external storage, shows them in a list or grid, opens
 * one in a viewer, and saves copies through the injected content provider. Swipe-to-refresh
 * reloads the folder into the same list the adapter holds. Saving is gated by a counter. Once it
 * reaches 4, the requested position is parked in savePosition and a rewarded ad is shown. The
 * reward, a failure to show, or a missing ad resets the counter and saves the parked story. The
 * next ad is loaded as soon as the current one is on screen or gone.
 */
package com.solbeno.whatstory.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.solbeno.whatstory.R
import com.solbeno.whatstory.adapters.LocalStoriesRecyclerAdapter
import com.solbeno.whatstory.controllers.AdUtil
import com.solbeno.whatstory.controllers.Converter
import com.solbeno.whatstory.controllers.Permissions
import com.solbeno.whatstory.controllers.Resolution
import com.solbeno.whatstory.data.cloud.models.LocalStory
import com.solbeno.whatstory.storage.provider.content.FlamesCloudContentProvider
import es.dmoral.toasty.Toasty
import java.io.File
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

@Suppress("DEPRECATION")
class LocalStoriesSaverActivity : AppCompatActivity(),DIAware, SwipeRefreshLayout.OnRefreshListener,
    LocalStoriesRecyclerAdapter.LocalStoriesRecyclerListener {

    override val di: DI by closestDI()
    /**
     * Resolved from the DI container on first access; only saveStory uses it.
     */
    private val mContentProvider: FlamesCloudContentProvider by instance()

    /**
     * This list is handed to the adapter's constructor and afterwards only changed in place, so
     * each change needs a notify call on the adapter.
     */
    private val localStories: ArrayList<LocalStory> by lazy { arrayListOf<LocalStory>() }

    private lateinit var storiesAdapter: LocalStoriesRecyclerAdapter
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Counts saves since the last ad. Starting at 1 allows three saves (1→2→3→4) before the first
     * ad. After the reset to 0, the parked save plus three more run before the next ad.
     */
    private var counter: Int = 1
    /**
     * Position waiting for an ad to finish; -1 means nothing is parked.
     */
    private var savePosition: Int = -1
    /**
     * Null while loading, after a failed load, or once an ad has been shown.
     */
    private var rewardedAd: RewardedAd? = null

    /**
     * Set by a failed load so showRewardedAd knows to start a new load instead of waiting on one
     * in flight.
     */
    private var hasFailed: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initUi and the banner look up their views.
        setContentView(R.layout.activity_local_stories_saver)

        initializeToolbar()
        initUi()
        AdUtil.loadBannerAd(findViewById(R.id.bottom_ad))
    }

    private fun initializeToolbar() {
        setSupportActionBar(findViewById(R.id.local_stories_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = null
    }

    private fun initUi() {
        initializeRewardAd()
        initializeRecycler()

        /**
         * Triggered by ui to refresh data
         */
        prepareRefreshStories()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initializeRewardAd() {
        rewardedAd = null
        createAndLoadRewardedAd()
    }

     /**
     * Create and pre-load a new reward ad
     */
    private fun createAndLoadRewardedAd() {
        // The callbacks only store the loaded ad or flag the failure; nothing is shown here.
        val adLoadCallback = object : RewardedAdLoadCallback() {

            override fun onAdFailedToLoad(p0: LoadAdError) {
                hasFailed = true
            }
            override fun onAdLoaded(p0: RewardedAd) {
                rewardedAd = p0
            }
        }

        val adRequest: AdRequest = AdRequest.Builder().build()
        RewardedAd.load(this, getString(R.string.ads_rewarded_download), adRequest, adLoadCallback)
    }

    private fun showRewardedAd() {
        rewardedAd?.let { ad ->

            ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                // Clear the shown ad and preload the next one while this one is on screen, so the
                // next gate finds a fresh ad.
                override fun onAdShowedFullScreenContent() {
                    rewardedAd = null
                    createAndLoadRewardedAd()
                }
                // A dismissal without reward leaves savePosition and counter as they are, so the
                // next save request shows the info toast and an ad again.
                override fun onAdDismissedFullScreenContent() {}
                // A failed show does not block the user: the counter is reset and the parked story
                // is saved anyway.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    rewardedAd = null
                    createAndLoadRewardedAd()
                    counter = 0
                    saveStory(savePosition)
                    savePosition = -1
                }
            }
            rewardedAd?.show(this) { _: RewardItem ->
                /**
                 * Reward earned: reset ads counter and save the pending story
                 */
                counter = 0
                saveStory(savePosition)
                savePosition = -1
            }

        } ?: run {
            /**
             * Null value for ad object means that ad had failed to show up
             * and so user should be able to save his story without its ad
             */
            if (hasFailed) {
                // When the ad is null only because it is still loading, no second load is started;
                // either way the save proceeds without an ad.
                hasFailed = false
                rewardedAd = null
                createAndLoadRewardedAd()
            }
            counter = 0
            saveStory(savePosition)
            savePosition = -1
        }
    }


    private fun initializeRecycler() {
        val isPortrait = Resolution.isPortrait(resources)

        // The list is filled before the adapter is built from it.
        localStories.addAll(this.getStories())
        storiesAdapter = LocalStoriesRecyclerAdapter(localStories, this, isPortrait)

        layoutManager = if (isPortrait) {
            LinearLayoutManager(this)
        } else {
            GridLayoutManager(this, GRID_SPAN_COUNT).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // In the landscape grid, item 0 spans both columns and every other item takes
                    // one column, so items 1 and 2 share a row.
                    override fun getSpanSize(position: Int): Int = if (position == 0) GRID_SPAN_COUNT else 1
                }
            }
        }

        findViewById<RecyclerView>(R.id.local_stories_recycler)?.adapter = storiesAdapter
        findViewById<RecyclerView>(R.id.local_stories_recycler)?.layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.local_stories_recycler)?.setHasFixedSize(true)

        // The empty-state text is shown only when no story was found.
        findViewById<TextView>(R.id.info_no_local_stories).visibility = if (localStories.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun prepareRefreshStories() {
        findViewById<SwipeRefreshLayout>(R.id.local_stories_refresh).setProgressViewEndTarget(
            false, Converter.pixelDpConverter(128.0).second!!.toInt()
        )
        findViewById<SwipeRefreshLayout>(R.id.local_stories_refresh).setOnRefreshListener(this)
    }

    private fun getStories(): ArrayList<LocalStory> {
        val stories: ArrayList<LocalStory> = arrayListOf()

        if (Permissions.isExternalStorageReadable()) {
            // Built as the external storage root + "/WhatsApp/" + "Media/.Statuses".
            val storiesFolder = "${Environment.getExternalStorageDirectory().absolutePath}$WHATS_APP_FOLDER$STORIES_FOLDER"
            val statusesFolder = File(storiesFolder)
            // listFiles returns null for a missing folder. The `!!` below then throws, the catch
            // swallows it, and an empty list is returned.
            val rawFiles = statusesFolder.listFiles()

            try {
                if (rawFiles != null && rawFiles.size > 1)
                    // Newest first, by last-modified time.
                    rawFiles.sortByDescending { it.lastModified() }

                stories += rawFiles!!.mapNotNull {
                    // Story type: 2 for images, 0 for videos
                    val type: Int? = when {
                        it.extension in LocalStory.IMAGES_EXTENSIONS -> 2
                        it.extension in LocalStory.VIDEOS_EXTENSIONS -> 0
                        else -> null
                    }
                    // Files with any other extension make `type` null and are dropped by the early
                    // return inside mapNotNull.
                    LocalStory(
                        Uri.fromFile(it),
                        it.absolutePath,
                        it.nameWithoutExtension,
                        it.extension,
                        it.length(),
                        it.lastModified(),
                        type ?: return@mapNotNull null
                    )
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            Toasty.error(
                this, getString(R.string.phone_storage_accessibility_error_msg), Toast.LENGTH_LONG
            ).show()
        }

        return stories
    }

    override fun onRefresh() {
        // The list is emptied and the adapter notified before reloading, so the adapter never sees
        // stale positions mixed with new ones.
        localStories.clear()
        storiesAdapter.notifyDataSetChanged()
        localStories.addAll(getStories())
        storiesAdapter.notifyDataSetChanged()
        findViewById<SwipeRefreshLayout>(R.id.local_stories_refresh).isRefreshing = false
        findViewById<TextView>(R.id.info_no_local_stories).visibility =
            if (localStories.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun saveStory(position: Int) {
        //Index out of range during swipe refresh
        if (position < localStories.size){
            // Below 4, the save runs and the counter rises by one even when the file is gone or
            // the insert returns null. For example, counter 3 → save → 4, and the next request
            // takes the ad branch.
            if (counter < 4) {
                // Save story through its path by copying story's original binary
                // content to a new newly created file on local system's directories
                localStories[position].apply {
                    val file = File(path)
                    if(file.exists() && file.length() > 0){
                        // Type 2 goes to the images location; any other type, including 0, is
                        // inserted as video.
                        val content = when (type) {
                            2 -> mContentProvider.insertImageFileAtLocation(
                                saveName,
                                "Pictures/FlamesCloud/Stories",
                                file
                            )
                            else -> mContentProvider.insertVideoFileAtLocation(
                                saveName,
                                "Movies/FlamesCloud/Stories",
                                file
                            )
                        }

                        // A null result from the provider means the copy was not created.
                        if (content != null) {
                            Toasty.success(
                                this@LocalStoriesSaverActivity,
                                "${getString(R.string.download_saved)} ${content.path}",
                                Toast.LENGTH_LONG, true
                            ).show()
                        } else {
                            Toasty.error(
                                this@LocalStoriesSaverActivity,
                                getString(R.string.gen_error_msg_content),
                                Toast.LENGTH_LONG, true
                            ).show()
                        }
                    }else {
                        Toasty.error(
                            this@LocalStoriesSaverActivity,
                            getString(R.string.save_removed_story_error_msg),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
                // Increment ads counter
                counter += 1
            } else {
                // A parked position means an earlier ad was not completed; the new position
                // replaces it.
                if (savePosition != -1) {
                    Toasty.info(
                        this,
                        getString(R.string.ad_should_complete_info),
                        Toast.LENGTH_LONG
                    ).show()
                }
                // Copy story position
                savePosition = position
                // Show reward ad
                showRewardedAd()
            }
        }else {
            Toasty.error(
                this,
                getString(R.string.save_removed_story_error_msg),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun viewStory(position: Int) {
        //Index out of range during swipe refresh
        if (position < localStories.size){
            val story = localStories[position]
            val file = File(story.path)
            // The file may have been removed since the list was loaded, so it is checked again
            // before opening.
            if(file.exists() && file.length() > 0) {
                Intent(this@LocalStoriesSaverActivity, LocalStoryViewerActivity::class.java)
                    .apply {
                        // The story is passed as a parcelable under the key the viewer reads.
                        putExtra(LocalStoryViewerActivity.LOCAL_STORY, story)
                    }.also {
                        startActivity(it)
                    }
            }else {
                Toasty.error(
                    this@LocalStoriesSaverActivity,
                    getString(R.string.open_removed_story_error_msg),
                    Toast.LENGTH_LONG
                ).show()
            }
        }else {
            Toasty.error(
                this,
                getString(R.string.open_removed_story_error_msg),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Satisfies the listener interface by returning this activity.
     */
    override val currentActivity: Activity get() = this


    companion object {
        /**
         * Joined with WHATS_APP_FOLDER and the storage root in getStories.
         */
        private const val STORIES_FOLDER = "Media/.Statuses"
        private const val WHATS_APP_FOLDER = "/WhatsApp/"

        /**
         * Column count for landscape; item 0 spans all of them.
         */
        private const val GRID_SPAN_COUNT = 2
    }
}
