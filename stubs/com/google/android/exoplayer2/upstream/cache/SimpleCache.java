// Stand-in for ExoPlayer 2's SimpleCache: owns a cache folder (creating it); one instance per folder per process.
package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.database.DatabaseProvider;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public final class SimpleCache implements Cache {
    private static final Set<File> foldersInUse = new HashSet<>();

    private final File cacheDir;

    public SimpleCache(File cacheDir, CacheEvictor evictor, DatabaseProvider databaseProvider) {
        File folder = cacheDir.getAbsoluteFile();
        synchronized (foldersInUse) {
            if (!foldersInUse.add(folder)) {
                throw new IllegalStateException("Another SimpleCache instance uses the folder: " + folder);
            }
        }
        folder.mkdirs();
        this.cacheDir = folder;
    }
}
