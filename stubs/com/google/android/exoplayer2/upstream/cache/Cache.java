// Stand-in for ExoPlayer 2's Cache: a media cache (the stand-in player reads no data, so nothing is stored).
package com.google.android.exoplayer2.upstream.cache;

public interface Cache {
}
