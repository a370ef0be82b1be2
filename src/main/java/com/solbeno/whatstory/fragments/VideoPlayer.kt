/*
 * Plays a queue of videos in an ExoPlayer inside a fragment. Each URL becomes a progressive or
 * DASH source by its version code and is appended to one ConcatenatingMediaSource, while a
 * parallel list of versions keeps one entry per player window. Player callbacks report watched
 * positions, the current story and track changes to a ViewModelListener obtained from the host
 * activity. The fullscreen button only changes the requested orientation; the layout change
 * follows in onConfigurationChanged, which resizes the PlayerView and swaps the button icon.
 */
package com.solbeno.whatstory.fragments

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.BaseMediaSource
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.util.Util
import com.solbeno.whatstory.R
import com.solbeno.whatstory.controllers.Permissions
import com.solbeno.whatstory.data.cloud.models.Story
import com.solbeno.whatstory.internal.exceptions.ActivityNotImplementingListenerException
import com.solbeno.whatstory.utilities.MediaCacheUtils
import java.io.File

/**
 * The host context must implement VideoPlayerListener unless the first queued version is OFFLINE;
 * otherwise onAttach throws.
 */
class VideoPlayer: Fragment(), Player.Listener, View.OnClickListener {
    companion object {
        /**
         * Version codes pick how a URL is loaded; any value other than ONLINE or ONLINE_DASH is
         * loaded as OFFLINE.
         */
        const val OFFLINE: Byte = 0
        const val ONLINE: Byte = 1
        private const val ONLINE_DASH: Byte = 2
        private const val SETTINGS: String = "settings"
        private const val URL: String = "url"
        private const val URI: String = "uri"
        private const val VERSION: String = "ver"
        private const val STORY: String = "story"
        /**
         * Portrait height is width times this ratio, e.g. 1080 px wide gives 607.5, truncated to
         * 607 px.
         */
        private const val ASPECT_RATIO: Float =  0.5625F // 16:9
        private const val SEEK_INCREMENT_MS: Long = 5_000L

        /**
         * Stores the URL as a string under URL; onViewCreated reads URL first and falls back to
         * URI.
         */
        @JvmStatic
        fun newInstance(
            url: String,
            story: Story? = null,
            settings: Settings = Settings(),
            version: Byte = ONLINE_DASH
        ): VideoPlayer {
            return VideoPlayer().apply {
                arguments = Bundle().apply {
                    putString(URL, url)
                    putParcelable(SETTINGS, settings)
                    putByte(VERSION, version)
                    story?.let { putParcelable(STORY, it) }
                }
            }
        }

        /**
         * Same as the string overload but stores a Uri under URI, so exactly one of the two keys
         * is set.
         */
        @JvmStatic
        fun newInstance(
            url: Uri,
            story: Story? = null,
            settings: Settings = Settings(),
            version: Byte = ONLINE_DASH
        ): VideoPlayer {
            return VideoPlayer().apply {
                arguments = Bundle().apply {
                    putParcelable(URI, url)
                    putParcelable(SETTINGS, settings)
                    putByte(VERSION, version)
                    story?.let { putParcelable(STORY, it) }
                }
            }
        }
    }
    /**
     * Built in onViewCreated; getDuration, getCurPosition, addMediaSource and onDestroy throw if
     * called before that.
     */
    private lateinit var player: SimpleExoPlayer

    /**
     * Both factories always put SETTINGS, so the non-null assertion holds for instances made
     * through them.
     */
    private val settings: Settings by lazy { requireArguments().getParcelable(SETTINGS)!! }

    /**
     * Window index and position saved in onDestroy and used to seek when a later onViewCreated
     * finds the player already built.
     */
    private var lastRecordedPosition: Int = C.INDEX_UNSET
    private var lastRecordedTime: Long = -1L

    /**
     * Current window index, used as the index into versions; this matches because sources and
     * versions are appended in the same order.
     */
    private val position: Int
        get() = player.currentWindowIndex

    fun getDuration(): Long {
        return player.duration
    }

    fun getCurPosition(): Long {
        return player.currentPosition
    }

    /**
     * Number of windows already handled by onTimelineChanged; it starts at 1 for the source added
     * in onViewCreated.
     */
    private var windowsSize: Int = 1
    /**
     * Runs at construction, before newInstance sets arguments, so it is normally null here and
     * filled in onAttach.
     */
    private var story: Story? = arguments?.getParcelable(STORY)

    private var listener: VideoPlayerListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (story == null) story = arguments?.getParcelable(STORY)

        // Reading versions[0] triggers the lazy list, which needs arguments to be set already.
        if (listener == null && versions[0] != OFFLINE) {
            listener = context as? VideoPlayerListener
            if (listener == null) {
                throw ActivityNotImplementingListenerException()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_video_player, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                requireView().findViewById<ImageButton>(R.id.video_fullscreen).setImageResource(R.drawable.ic_fullscreen_exit_white_32dp)
                hideSystemUiFullScreen()
            }
            else -> if (settings.adjustHeight) {
                requireView().findViewById<PlayerView>(R.id.player_view).layoutParams.height =
                    (resources.displayMetrics.widthPixels * ASPECT_RATIO).toInt().also {
                        listener?.resizeContainer(it)
                    }
            }
        }

        // True when this instance already built a player for an earlier view; the old player is
        // released so that only one player exists at a time.
        val isLoadingNewVideo: Boolean = this::player.isInitialized
        if (isLoadingNewVideo) {
            player.removeListener(this)
            player.release()
        }

        /** init player */
        SimpleExoPlayer.Builder(requireContext()).run {
            setSeekBackIncrementMs(SEEK_INCREMENT_MS)
            setSeekForwardIncrementMs(SEEK_INCREMENT_MS)
            build().also { player = it }
        }

        requireView().findViewById<PlayerView>(R.id.player_view).player = player

        // On a rebuilt view the existing concatenating source, with all queued items, is reused,
        // so no first source is added again.
        if (!isLoadingNewVideo) {
            /** construct first media source */
            val source: BaseMediaSource =
                (requireArguments().getString(URL)?.toUri() ?: requireArguments().getParcelable<Uri>(URI)!!).run {
                // Uses the first entry of versions, which comes from the VERSION argument.
                when (versions[0]) {
                    ONLINE -> prepareOnlineVersion(this)
                    ONLINE_DASH -> prepareOnlineDashVersion(this)
                    else -> prepareOfflineVersion(this)
                }
            }

            concatenatingMediaSource.addMediaSource(source)
        }

        player.run {
            setMediaSource(concatenatingMediaSource)
            addListener(this@VideoPlayer)

            prepare()
            // Restores the saved window and position only when both were recorded by onDestroy.
            if (isLoadingNewVideo && lastRecordedPosition != C.INDEX_UNSET && lastRecordedTime != -1L) {
                seekTo(lastRecordedPosition, lastRecordedTime)
            }
            playWhenReady = true
            // The playback state is read and the value is discarded.
            playbackState
        }

        requireView().findViewById<ImageButton>(R.id.video_fullscreen).setOnClickListener(this)

        applySettings()
    }

    /**
     * Hides the fullscreen button when the settings disable it; onClick also checks the same flag.
     */
    private fun applySettings() {
        if (!settings.isFullScreenVisible) requireView().findViewById<ImageButton>(R.id.video_fullscreen).visibility = View.GONE
    }

    /**
     * Loads through the default data source factory, which handles local URIs as well as HTTP,
     * with no cache.
     */
    private fun prepareOfflineVersion(url: Uri): ProgressiveMediaSource {
        return ProgressiveMediaSource.Factory(
                DefaultDataSourceFactory(requireContext(), Util.getUserAgent(requireContext(), "com.solbeno.whatstory"))
        ).createMediaSource(MediaItem.fromUri(url))
    }

    private fun prepareOnlineVersion(url: Uri): ProgressiveMediaSource {
        return ProgressiveMediaSource.Factory(wrapInCache(DefaultHttpDataSource.Factory())).createMediaSource(MediaItem.fromUri(url))
    }

    private fun prepareOnlineDashVersion(url: Uri): DashMediaSource {
        return DashMediaSource.Factory(wrapInCache(DefaultHttpDataSource.Factory())).createMediaSource(MediaItem.fromUri(url))
    }

    /**
     * The cache lives in a "media" folder, in external cache when external storage is writable and
     * that directory exists, otherwise in internal cache.
     */
    private fun wrapInCache(upstream: DataSource.Factory): CacheDataSource.Factory {
        val cacheDir: File = File(
            if (Permissions.isExternalStorageWritable()) context?.externalCacheDir ?: context?.cacheDir else context?.cacheDir, "media"
        )

        return CacheDataSource.Factory().setCache(MediaCacheUtils.getCache(cacheDir, requireContext())).setUpstreamDataSourceFactory(upstream)
    }

    private val concatenatingMediaSource by lazy { ConcatenatingMediaSource() }
    /**
     * First entry comes from the VERSION argument; addMediaSource appends one entry per added
     * source.
     */
    private val versions: ArrayList<Byte> by lazy { arrayListOf(requireArguments().getByte(VERSION)) }
    /**
     * Records history for the item playing now, then appends the new source; the timeline update
     * that follows makes onTimelineChanged jump to the new item.
     */
    fun addMediaSource(strUrl: String, version: Byte = ONLINE_DASH) {
        addToHistory()

        val url: Uri = strUrl.toUri()
        val source: BaseMediaSource = when (version) {
            ONLINE -> prepareOnlineVersion(url)
            ONLINE_DASH -> prepareOnlineDashVersion(url)
            else -> prepareOfflineVersion(url)
        }
        versions.add(version)
        concatenatingMediaSource.addMediaSource(source)
    }

    /**
     * Skips OFFLINE items and items already played to the end. When duration is C.TIME_UNSET the
     * comparison fails, so nothing is recorded.
     */
    private fun addToHistory() {
        val curPosition = player.currentPosition
        if (versions[position] != OFFLINE && curPosition < getDuration()) {
            listener?.getViewModelListener()?.addToHistory(story, curPosition)
        }
    }

    /**
     * A pending new-intent flag is cleared once and skips autostart; otherwise playback starts
     * unless the view model reports a non-video story, including when there is no listener.
     */
    override fun onResume() {
        super.onResume()
        if (listener?.getViewModelListener()?.isNewIntent() == true) listener?.getViewModelListener()?.setNewIntent(false)
        else if (listener?.getViewModelListener()?.isVideoStory() != false) startPlayer()
    }

    private fun startPlayer() {
        player.run {
            playWhenReady = true
            playbackState
        }
    }

    private fun pausePlayer() {
        player.run {
            playWhenReady = false
            playbackState
        }
    }

    /**
     * Portrait requests sensor landscape and landscape releases the lock; the resulting
     * configuration change resizes the view.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.video_fullscreen -> if (settings.isFullScreenVisible) {
                when (resources.configuration.orientation) {
                    Configuration.ORIENTATION_LANDSCAPE -> {
                        requireView().findViewById<ImageButton>(R.id.video_fullscreen).setImageResource(R.drawable.ic_fullscreen_white_32dp)
                        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    }
                    else -> {
                        // Turn fullscreen
                        requireView().findViewById<ImageButton>(R.id.video_fullscreen).setImageResource(R.drawable.ic_fullscreen_exit_white_32dp)
                        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    }
                }
            }
        }
    }

    /**
     * Reacts only when a source update adds windows. Example: windowsSize 1, a second source
     * arrives, so windowCount is 2; the player seeks to index 1, playback starts, and windowsSize
     * becomes 2.
     */
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        super.onTimelineChanged(timeline, reason)
        if (reason == Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE && timeline.windowCount > windowsSize) {
            windowsSize = timeline.windowCount
            player.run {
                seekToDefaultPosition(timeline.windowCount - 1)
                playWhenReady = true
                playbackState
                // Replaces story with the entry for the newly appended window, so later history
                // calls refer to it.
                story = listener?.getViewModelListener()?.story(timeline.windowCount - 1)
            }
        }
    }


    /**
     * Empty track groups are skipped; otherwise the view model is told the current index and story
     * is refreshed for it.
     */
    override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
        super.onTracksChanged(trackGroups, trackSelections)
        if (!trackGroups.isEmpty) {
            listener?.getViewModelListener()?.changeVideoInfo(position)
            story = listener?.getViewModelListener()?.story(position)
        }
    }

    /**
     * OFFLINE items show no buffering spinner and record no history; STATE_ENDED records the full
     * duration as watched.
     */
    override fun onPlaybackStateChanged(state: Int) {
        super.onPlaybackStateChanged(state)
        if (versions[position] != OFFLINE) {
            when (state) {
                Player.STATE_BUFFERING -> view?.findViewById<ProgressBar>(R.id.exo_buffering)?.visibility = View.VISIBLE
                Player.STATE_READY -> view?.findViewById<ProgressBar>(R.id.exo_buffering)?.visibility = View.GONE
                Player.STATE_ENDED -> listener?.getViewModelListener()?.addToHistory(story, getDuration())
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reads the fragment's current configuration rather than newConfig.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hideSystemUiFullScreen()
        } else {
            hideSystemUi()
        }
    }

    /**
     * Sets the player height to the screen's pixel height for FULL_HEIGHT and to MATCH_PARENT for
     * any other size, and only when adjustHeight is set.
     */
    private fun hideSystemUiFullScreen() {
        if (settings.adjustHeight) {
            requireView().findViewById<PlayerView>(R.id.player_view).run {
                layoutParams.height = if (settings.fullScreenSize == Settings.FULL_HEIGHT) {
                    this@VideoPlayer.resources.displayMetrics.heightPixels
                } else {
                    ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
        }
        requireView().findViewById<ImageButton>(R.id.video_fullscreen).setImageResource(R.drawable.ic_fullscreen_exit_white_32dp)
    }

    /**
     * Restores the 16:9 portrait height, the same computation as in onViewCreated, but without
     * notifying the host.
     */
    private fun hideSystemUi() {
        if (settings.adjustHeight) {
            requireView().findViewById<PlayerView>(R.id.player_view).layoutParams.height = (resources.displayMetrics.widthPixels * ASPECT_RATIO).toInt()
        }

        requireView().findViewById<ImageButton>(R.id.video_fullscreen).setImageResource(R.drawable.ic_fullscreen_white_32dp)
    }

    override fun onPause() {
        super.onPause()
        pausePlayer()
    }

    /**
     * Order matters: history and the saved position are read from the player before it is
     * released.
     */
    override fun onDestroy() {
        super.onDestroy()

        addToHistory()

        lastRecordedPosition = player.currentWindowIndex
        lastRecordedTime = player.currentPosition
        player.release()
    }

    /**
     * Display options for the fragment, passed as a Parcelable argument.
     */
    data class Settings(
        val isFullScreenVisible: Boolean = true,
        val fullScreenSize: Byte = FULL_SCREEN,
        val adjustHeight: Boolean = true,
        val hideStatusBar: Boolean = true
    ): Parcelable {
        /**
         * Reads fields in the order writeToParcel writes them; the last two are boxed values and
         * fall back to true if they are not Booleans.
         */
        constructor(parcel: Parcel) : this(
            parcel.readByte() != 0.toByte(),
            parcel.readByte(),
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean ?: true,
            parcel.readValue(Boolean::class.java.classLoader) as Boolean? ?: true
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeByte(if (isFullScreenVisible) 1 else 0)
            parcel.writeByte(fullScreenSize)
            parcel.writeValue(adjustHeight)
            parcel.writeValue(hideStatusBar)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            /**
             * FULL_HEIGHT selects the screen's pixel height in hideSystemUiFullScreen;
             * FULL_SCREEN, the default, falls to MATCH_PARENT.
             */
            const val FULL_HEIGHT: Byte = -2
            const val FULL_SCREEN: Byte = -1

            @JvmField
            val CREATOR: Parcelable.Creator<Settings> = object : Parcelable.Creator<Settings> {
                override fun createFromParcel(parcel: Parcel): Settings {
                    return Settings(parcel)
                }

                override fun newArray(size: Int): Array<Settings?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Implemented by the host activity; resizeContainer receives the portrait player height
     * computed in onViewCreated.
     */
    interface VideoPlayerListener {
        fun getViewModelListener(): ViewModelListener?

        fun resizeContainer(height: Int)

        /**
         * Supplied by the host; every call site uses safe calls, so a null ViewModelListener
         * silently skips history, story and info updates.
         */
        interface ViewModelListener {
            // Called with the current story and either the current position or the full duration
            // at STATE_ENDED.
            fun addToHistory(story: Story?, millis: Long)
            fun setNewIntent(newIntent: Boolean = true)
            fun isNewIntent(): Boolean
            fun isVideoStory(): Boolean
            // Returns the story for a window index; the result replaces the fragment's story
            // field.
            fun story(position: Int): Story?
            fun changeVideoInfo(position: Int)
        }
    }

}
