// Stand-in for ExoPlayer 2's SimpleExoPlayer: a plain playback state machine with no decoding and no network.
// prepare() goes BUFFERING, then READY with a timeline of the source's windows; each window entered reports one
// track group (the item's stream, of unknown format); the position runs with the clock while playing; an item's
// duration is what the platform's media metadata says of its Uri (C.TIME_UNSET when it says nothing), and nothing
// ends. Listener callbacks are posted on the main looper.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class SimpleExoPlayer implements Player {
    /**
     * Callbacks always run on the main looper here, unlike the library's player, which uses the
     * looper of the thread that built it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final List<Player.Listener> listeners = new ArrayList<>();
    private MediaSource mediaSource;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private boolean playing;
    private int windowCount;
    private int windowIndex;
    private int tracksWindowIndex = C.INDEX_UNSET;
    private long positionMs;
    private long positionSetAt;
    private boolean released;

    private SimpleExoPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    public void addListener(Player.Listener listener) {
        if (!released) listeners.add(listener);
    }

    public void removeListener(Player.Listener listener) {
        listeners.remove(listener);
    }

    public void setMediaSource(MediaSource source) {
        if (released) return;
        if (mediaSource != null) mediaSource.setOnWindowCountChanged(null);
        mediaSource = source;
        source.setOnWindowCountChanged(() -> {
            if (playbackState != STATE_IDLE) handler.post(this::onSourceReady);
        });
        windowIndex = 0;
        tracksWindowIndex = C.INDEX_UNSET;
        setPosition(0);
        if (playbackState != STATE_IDLE) prepare();
    }

    public void prepare() {
        if (released || mediaSource == null) return;
        setPlaybackState(STATE_BUFFERING);
        handler.post(this::onSourceReady);
    }

    private void onSourceReady() {
        if (released || mediaSource == null) return;
        int count = mediaSource.getWindowCount();
        if (count != windowCount || playbackState == STATE_BUFFERING) {
            windowCount = count;
            Timeline timeline = new Timeline(count);
            dispatch(l -> l.onTimelineChanged(timeline, TIMELINE_CHANGE_REASON_SOURCE_UPDATE));
        }
        setPlaybackState(count == 0 ? STATE_ENDED : STATE_READY);
        reportTracks();
    }

    private void reportTracks() {
        if (playbackState != STATE_READY || windowIndex == tracksWindowIndex || windowIndex >= windowCount) return;
        tracksWindowIndex = windowIndex;
        dispatch(l -> l.onTracksChanged(new TrackGroupArray(1), new TrackSelectionArray()));
    }

    private void setPlaybackState(int state) {
        if (state == playbackState) return;
        playbackState = state;
        dispatch(l -> l.onPlaybackStateChanged(state));
        updatePlaying();
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (released) return;
        this.playWhenReady = playWhenReady;
        updatePlaying();
    }

    private void updatePlaying() {
        boolean now = playWhenReady && playbackState == STATE_READY;
        if (now == playing) return;
        setPosition(getCurrentPosition());
        playing = now;
        dispatch(l -> l.onIsPlayingChanged(now));
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public int getCurrentWindowIndex() {
        return windowIndex;
    }

    public long getDuration() {
        MediaItem item = mediaSource == null ? null : mediaSource.getMediaItem(windowIndex);
        if (item == null) return C.TIME_UNSET;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, item.uri);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? C.TIME_UNSET : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return C.TIME_UNSET;
        } finally {
            try {
                retriever.release();
            } catch (IOException ignored) {
            }
        }
    }

    public long getCurrentPosition() {
        return positionMs + (playing ? SystemClock.elapsedRealtime() - positionSetAt : 0);
    }

    private void setPosition(long position) {
        positionMs = position;
        positionSetAt = SystemClock.elapsedRealtime();
    }

    public void seekTo(int windowIndex, long positionMs) {
        if (released) return;
        // Any index is taken here, unlike the library's player, which throws
        // IllegalSeekPositionException for a negative index or one at or past a non-empty
        // timeline's window count.
        this.windowIndex = windowIndex;
        setPosition(Math.max(0, positionMs));
        reportTracks();
    }

    public void seekToDefaultPosition(int windowIndex) {
        seekTo(windowIndex, 0);
    }

    public void release() {
        if (released) return;
        setPosition(getCurrentPosition());
        playing = false;
        released = true;
        playbackState = STATE_IDLE;
        handler.removeCallbacksAndMessages(null);
        if (mediaSource != null) mediaSource.setOnWindowCountChanged(null);
        listeners.clear();
    }

    private void dispatch(Consumer<Player.Listener> event) {
        handler.post(() -> {
            for (Player.Listener listener : new ArrayList<>(listeners)) event.accept(listener);
        });
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /** Nothing seeks by increment here (no controller), so the value is not kept. */
        public Builder setSeekBackIncrementMs(long seekBackIncrementMs) {
            // No check is made here, unlike the library's Builder, which throws
            // IllegalArgumentException for a value that is not positive; the same holds for the
            // forward increment below.
            return this;
        }

        /** Nothing seeks by increment here (no controller), so the value is not kept. */
        public Builder setSeekForwardIncrementMs(long seekForwardIncrementMs) {
            return this;
        }

        public SimpleExoPlayer build() {
            // Each call makes a new player here, unlike the library's Builder, which throws
            // IllegalStateException when build is called a second time.
            return new SimpleExoPlayer(context);
        }
    }
}
