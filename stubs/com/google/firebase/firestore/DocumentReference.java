// Stand-in for Cloud Firestore's DocumentReference: a document path in the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.Collections;
import java.util.Map;

public class DocumentReference {

    final FirebaseFirestore firestore;
    final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        if (path.isEmpty() || path.startsWith("/") || path.endsWith("/") || path.contains("//")
                || path.split("/").length % 2 != 0)
            throw new IllegalArgumentException("Invalid document path: " + path);
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    /**
     * Reads the in-memory map at once, so this task always succeeds, while Firestore's get() can
     * fail or come from a local cache.
     */
    public Task<DocumentSnapshot> get() {
        return FirebaseFirestore.complete(new DocumentSnapshot(firestore, path, firestore.read(path)), null);
    }

    /** Replaces the document with a map or a bean. */
    public Task<Void> set(Object data) {
        return commit(FirebaseFirestore.Write.SET, Mapper.encodeDocument(data));
    }

    /** Changes the given field paths; fails with NOT_FOUND if the document does not exist. */
    public Task<Void> update(Map<String, Object> data) {
        return commit(FirebaseFirestore.Write.UPDATE, Mapper.encodeDocument(data));
    }

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        return update(FirebaseFirestore.updateData(field, value, moreFieldsAndValues));
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return firestore.listen(path, null, listener);
    }

    private Task<Void> commit(int kind, Map<String, Object> data) {
        return firestore.commitTask(Collections.singletonList(new FirebaseFirestore.Write(kind, path, data)));
    }
}
