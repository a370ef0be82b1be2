// Stand-in for Cloud Firestore's Transaction: reads from the store, writes applied together when the function returns.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Transaction {

    public interface Function<TResult> {
        TResult apply(Transaction transaction) throws FirebaseFirestoreException;
    }

    private final FirebaseFirestore firestore;
    final List<FirebaseFirestore.Write> writes = new ArrayList<>();

    Transaction(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public DocumentSnapshot get(DocumentReference documentRef) {
        // Reads the store as it stands even after writes have been queued, unlike Cloud Firestore,
        // which fails a transaction that reads after writing.
        return new DocumentSnapshot(firestore, documentRef.path, firestore.read(documentRef.path));
    }

    public Transaction set(DocumentReference documentRef, Object data) {
        writes.add(new FirebaseFirestore.Write(FirebaseFirestore.Write.SET, documentRef.path, Mapper.encodeDocument(data)));
        return this;
    }

    public Transaction update(DocumentReference documentRef, Map<String, Object> data) {
        writes.add(new FirebaseFirestore.Write(FirebaseFirestore.Write.UPDATE, documentRef.path, Mapper.encodeDocument(data)));
        return this;
    }
}
