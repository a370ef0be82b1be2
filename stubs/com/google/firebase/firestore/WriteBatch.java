// Stand-in for Cloud Firestore's WriteBatch: writes collected, then committed all together or not at all.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WriteBatch {

    private final FirebaseFirestore firestore;
    private final List<FirebaseFirestore.Write> writes = new ArrayList<>();

    WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public WriteBatch set(DocumentReference documentRef, Object data) {
        writes.add(new FirebaseFirestore.Write(FirebaseFirestore.Write.SET, documentRef.path, Mapper.encodeDocument(data)));
        return this;
    }

    public WriteBatch update(DocumentReference documentRef, Map<String, Object> data) {
        writes.add(new FirebaseFirestore.Write(FirebaseFirestore.Write.UPDATE, documentRef.path, Mapper.encodeDocument(data)));
        return this;
    }

    public WriteBatch update(DocumentReference documentRef, String field, Object value, Object... moreFieldsAndValues) {
        return update(documentRef, FirebaseFirestore.updateData(field, value, moreFieldsAndValues));
    }

    public WriteBatch delete(DocumentReference documentRef) {
        writes.add(new FirebaseFirestore.Write(FirebaseFirestore.Write.DELETE, documentRef.path, null));
        return this;
    }

    /** Fails with NOT_FOUND, writing nothing, if any update targets a missing document. */
    public Task<Void> commit() {
        // The batch can be committed again and still takes writes afterwards, unlike Cloud
        // Firestore, which throws once a batch has been committed.
        return firestore.commitTask(new ArrayList<>(writes));
    }
}
