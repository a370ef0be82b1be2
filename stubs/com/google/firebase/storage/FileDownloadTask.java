// Stand-in for Cloud Storage's download to a file: copies the stored object into the given file.
package com.google.firebase.storage;

import java.io.File;
import java.io.FileInputStream;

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

    public static class TaskSnapshot {
        private final long bytesTransferred;
        private final long totalByteCount;

        TaskSnapshot(long bytesTransferred, long totalByteCount) {
            this.bytesTransferred = bytesTransferred;
            this.totalByteCount = totalByteCount;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }
    }
}
