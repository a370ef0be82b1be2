// Stand-in for ExoPlayer 2's TrackSelectionArray (the callers read nothing from it).
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
