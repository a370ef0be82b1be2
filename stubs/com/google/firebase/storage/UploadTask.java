// Stand-in for Cloud Storage's upload: copies the content behind a Uri (through the ContentResolver) into the stored object.
package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {

    UploadTask(Uri uri, File target) {
        super(() -> {
            InputStream in = FirebaseStorage.appContext().getContentResolver().openInputStream(uri);
            if (in == null) throw new FileNotFoundException(String.valueOf(uri));
            return readAll(in);
        }, target);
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
