// Stand-in for Cloud Storage's download to a file: copies the stored object into the given file.
package com.google.firebase.storage;

import java.io.File;
import java.io.FileInputStream;

/**
 * The object is read from a local file, not downloaded over the network.
 */
public class FileDownloadTask extends StorageTask<FileDownloadTask.TaskSnapshot> {

    FileDownloadTask(File stored, File destination) {
        super(() -> {
            if (!stored.isFile()) throw StorageException.notFound(stored.getPath());
            return readAll(new FileInputStream(stored));
        }, destination);
    }

    @Override
    TaskSnapshot snapshot(long bytesTransferred, long totalByteCount) {
        return new TaskSnapshot(bytesTransferred, totalByteCount);
    }

    public static class TaskSnapshot extends StorageTask.SnapshotBase {
        TaskSnapshot(long bytesTransferred, long totalByteCount) {
            super(bytesTransferred, totalByteCount);
        }
    }
}
