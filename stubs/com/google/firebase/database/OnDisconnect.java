// Stand-in for Firebase Realtime Database's onDisconnect: writes remembered for when the connection drops.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;

public class OnDisconnect {

    private final FirebaseDatabase database;
    private final String path;

    OnDisconnect(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public Task<Void> setValue(Object value) {
        Object tree = FirebaseDatabase.toTree(value);
        return FirebaseDatabase.later(() -> {
            database.onDisconnect.remove(path);
            database.onDisconnect.put(path, tree);
            return null;
        });
    }

    /** Drops the remembered writes at this location and below it. */
    public Task<Void> cancel() {
        return FirebaseDatabase.later(() -> {
            database.onDisconnect.keySet().removeIf(key -> key.equals(path) || path.isEmpty() || key.startsWith(path + "/"));
            return null;
        });
    }
}
