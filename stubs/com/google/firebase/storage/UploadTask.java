// Stand-in for Cloud Storage's upload: copies the content behind a Uri (through the ContentResolver) into the stored object.
package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Content goes to a local file, not a cloud bucket; a null stream raises FileNotFoundException.
 */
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

    public static class TaskSnapshot extends StorageTask.SnapshotBase {
        TaskSnapshot(long bytesTransferred, long totalByteCount) {
            super(bytesTransferred, totalByteCount);
        }
    }
}
