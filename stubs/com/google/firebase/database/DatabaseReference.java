// Stand-in for Firebase Realtime Database's reference: a path in the in-memory tree.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;

public class DatabaseReference {

    private final FirebaseDatabase database;
    final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, String.join("/", FirebaseDatabase.segments(path + "/" + pathString)));
    }

    /** The value is read now (a bean by its public getters and fields) and stored on the main looper. */
    public Task<Void> setValue(Object value) {
        Object tree = FirebaseDatabase.toTree(value);
        return FirebaseDatabase.later(() -> {
            database.write(path, tree);
            return null;
        });
    }

    /** The whole tree is local, so it is always in sync. */
    public void keepSynced(boolean keepSynced) {
    }

    public OnDisconnect onDisconnect() {
        return new OnDisconnect(database, path);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(path, listener);
    }
}
