// Stand-in for Cloud Storage's reference: a path below <filesDir>/storage.
package com.google.firebase.storage;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;

public class StorageReference {

    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        StringBuilder joined = new StringBuilder(path);
        for (String segment : pathString.split("/"))
            if (!segment.isEmpty()) joined.append(joined.length() == 0 ? "" : "/").append(segment);
        return new StorageReference(joined.toString());
    }

    public UploadTask putFile(Uri uri) {
        return new UploadTask(uri, file());
    }

    public FileDownloadTask getFile(File destinationFile) {
        return new FileDownloadTask(file(), destinationFile);
    }

    /** A file Uri of the stored object. */
    public Task<Uri> getDownloadUrl() {
        TaskCompletionSource<Uri> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            File file = file();
            // The Uri points into this app's private files, so other apps or devices can't open it
            // the way they can a Cloud Storage download URL.
            if (file.isFile()) source.setResult(Uri.fromFile(file));
            else source.setException(StorageException.notFound(path));
        });
        return source.getTask();
    }

    File file() {
        return new File(FirebaseStorage.root(), path);
    }
}
