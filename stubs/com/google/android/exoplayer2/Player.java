// Stand-in for ExoPlayer 2's Player: the states, the timeline reason and the listener the callers use.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

/**
 * Only play-when-ready is declared here; the library's Player declares many more methods.
 */
public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    int TIMELINE_CHANGE_REASON_SOURCE_UPDATE = 1;

    boolean getPlayWhenReady();

    void setPlayWhenReady(boolean playWhenReady);

    interface Listener {
        default void onTimelineChanged(Timeline timeline, int reason) {
        }

        default void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        }

        default void onPlaybackStateChanged(int state) {
        }

        default void onIsPlayingChanged(boolean isPlaying) {
        }
    }
}
