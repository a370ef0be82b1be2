// Stand-in for Cloud Storage: a small working replacement keeping each object as a file under <filesDir>/storage/<path>.
package com.google.firebase.storage;

import android.content.Context;

import java.io.File;

public class FirebaseStorage {

    private static FirebaseStorage instance;

    private FirebaseStorage() {
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) instance = new FirebaseStorage();
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }

    /** The running application, looked up on each use (the callers give no Context). */
    static Context appContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No running application", e);
        }
    }

    static File root() {
        return new File(appContext().getFilesDir(), "storage");
    }
}
