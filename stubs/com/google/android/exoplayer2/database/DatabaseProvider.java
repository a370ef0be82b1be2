// Stand-in for ExoPlayer 2's DatabaseProvider: where a cache would keep its index (nothing is indexed here).
package com.google.android.exoplayer2.database;

public interface DatabaseProvider {
}
