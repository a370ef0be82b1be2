// Stand-in for ExoPlayer 2's ExoDatabaseProvider: the app's database provider for a cache index.
package com.google.android.exoplayer2.database;

import android.content.Context;

public final class ExoDatabaseProvider implements DatabaseProvider {
    public ExoDatabaseProvider(Context context) {
    }
}
