// Stand-in for Cloud Firestore: one process-wide in-memory document store (path -> fields) that applies
// writes atomically, runs queries and feeds snapshot listeners. Every Task result and listener callback
// is posted to the main looper.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseFirestore {

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    /** Stored documents by full path ("users/u1/chat_room/u2"); a stored map is never changed after commit. */
    private final TreeMap<String, Map<String, Object>> docs = new TreeMap<>();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private long lastCommitMillis;

    private FirebaseFirestore() {
    }

    /**
     * No FirebaseApp is needed here, while Firestore's getInstance() throws when the default app
     * has not been initialized.
     */
    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(this, documentPath);
    }

    public WriteBatch batch() {
        return new WriteBatch(this);
    }

    /** Runs the function at once against the store; its writes commit together, or none do if it throws. */
    public <TResult> Task<TResult> runTransaction(Transaction.Function<TResult> updateFunction) {
        TResult result = null;
        Exception error;
        synchronized (this) {
            // Firestore calls the function on a background thread and may retry it, but this stub
            // runs it once on the caller's thread with the whole store locked.
            Transaction transaction = new Transaction(this);
            try {
                result = updateFunction.apply(transaction);
                error = commit(transaction.writes);
            } catch (Exception e) {
                error = e;
            }
        }
        return complete(error == null ? result : null, error);
    }

    // ---- the engine ----

    /** One pending write: kind SET, UPDATE (field paths) or DELETE. Data is encoded, its sentinels unresolved. */
    static final class Write {
        static final int SET = 0, UPDATE = 1, DELETE = 2;
        final int kind;
        final String path;
        final Map<String, Object> data;

        Write(int kind, String path, Map<String, Object> data) {
            this.kind = kind;
            this.path = path;
            this.data = data;
        }
    }

    static Map<String, Object> updateData(String field, Object value, Object[] moreFieldsAndValues) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(field, value);
        if (moreFieldsAndValues.length % 2 != 0) throw new IllegalArgumentException("Fields and values must come in pairs");
        for (int i = 0; i < moreFieldsAndValues.length; i += 2) data.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        return data;
    }

    synchronized Map<String, Object> read(String path) {
        return docs.get(path);
    }

    /** Applies all writes or none; returns the failure, or null. Listeners hear of the change afterwards. */
    synchronized FirebaseFirestoreException commit(List<Write> writes) {
        // Server timestamps come from the local clock, moved at least 1 ms past the previous
        // commit so that each commit gets a distinct, later time.
        long millis = Math.max(System.currentTimeMillis(), lastCommitMillis + 1); // distinct, increasing commit times
        Timestamp now = new Timestamp(new Date(millis));
        Map<String, Map<String, Object>> staged = new LinkedHashMap<>();
        for (Write w : writes) {
            Map<String, Object> old = staged.containsKey(w.path) ? staged.get(w.path) : docs.get(w.path);
            try {
                if (w.kind == Write.DELETE) {
                    staged.put(w.path, null);
                } else if (w.kind == Write.SET) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> data = (Map<String, Object>) Mapper.resolve(w.data, old == null ? Mapper.MISSING : old, now);
                    staged.put(w.path, data);
                } else {
                    if (old == null)
                        return new FirebaseFirestoreException("No document to update: " + w.path, FirebaseFirestoreException.Code.NOT_FOUND);
                    @SuppressWarnings("unchecked")
                    Map<String, Object> data = (Map<String, Object>) Mapper.copy(old);
                    for (Map.Entry<String, Object> e : w.data.entrySet()) {
                        if (Mapper.isDelete(e.getValue())) Mapper.setPath(data, e.getKey(), null, true);
                        else Mapper.setPath(data, e.getKey(), Mapper.resolve(e.getValue(), Mapper.getPath(old, e.getKey()), now), false);
                    }
                    staged.put(w.path, data);
                }
            } catch (RuntimeException e) {
                // FieldValue.delete() inside set() lands here as a failed task with
                // INVALID_ARGUMENT, while Firestore throws IllegalArgumentException from set()
                // itself.
                return new FirebaseFirestoreException(e.getMessage(), FirebaseFirestoreException.Code.INVALID_ARGUMENT);
            }
        }
        lastCommitMillis = millis;
        for (Map.Entry<String, Map<String, Object>> e : staged.entrySet()) {
            if (e.getValue() == null) docs.remove(e.getKey());
            else docs.put(e.getKey(), e.getValue());
        }
        Set<String> parents = new HashSet<>();
        for (String path : staged.keySet()) parents.add(path.substring(0, Math.max(path.lastIndexOf('/'), 0)));
        for (Listener l : listeners) l.changed(staged.keySet(), parents);
        return null;
    }

    Task<Void> commitTask(List<Write> writes) {
        // Completes on the next main-looper turn, while Firestore's write task waits for the
        // server and stays pending while offline.
        return complete(null, commit(writes));
    }

    /** The stored documents directly under a collection path. */
    synchronized List<QueryDocumentSnapshot> children(String collectionPath) {
        List<QueryDocumentSnapshot> out = new ArrayList<>();
        String prefix = collectionPath + "/";
        for (Map.Entry<String, Map<String, Object>> e : docs.subMap(prefix, prefix + Character.MAX_VALUE).entrySet()) {
            if (e.getKey().indexOf('/', prefix.length()) < 0) out.add(new QueryDocumentSnapshot(this, e.getKey(), e.getValue()));
        }
        return out;
    }

    static <T> Task<T> complete(T result, Exception error) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        post(() -> {
            if (error == null) source.setResult(result);
            else source.setException(error);
        });
        return source.getTask();
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    // ---- snapshot listeners: a document path or a query; the first event is the current state ----

    synchronized ListenerRegistration listen(String documentPath, Query query, EventListener<?> eventListener) {
        Listener l = new Listener(documentPath, query, eventListener);
        listeners.add(l);
        l.changed(null, null);
        return l;
    }

    private final class Listener implements ListenerRegistration {
        final String documentPath;
        final Query query;
        final EventListener<?> eventListener;
        volatile boolean removed;
        List<QueryDocumentSnapshot> last; // query: the previous result
        Map<String, Object> lastData;       // document: the previous fields
        boolean fired;

        Listener(String documentPath, Query query, EventListener<?> eventListener) {
            this.documentPath = documentPath;
            this.query = query;
            this.eventListener = eventListener;
        }

        /** Called with the store locked; null arguments mean "first event". Posts an event if the result changed. */
        @SuppressWarnings("unchecked")
        void changed(Set<String> paths, Set<String> parents) {
            if (removed) return;
            if (documentPath != null) {
                if (paths != null && !paths.contains(documentPath)) return;
                Map<String, Object> data = docs.get(documentPath);
                if (fired && Objects.equals(data, lastData)) return;
                fired = true;
                lastData = data;
                DocumentSnapshot snapshot = new DocumentSnapshot(FirebaseFirestore.this, documentPath, data);
                // Events here never carry an error, a cached-data flag or pending-write metadata,
                // all of which Firestore can report through the same callback.
                deliver(() -> ((EventListener<DocumentSnapshot>) eventListener).onEvent(snapshot, null));
                return;
            }
            if (parents != null && !parents.contains(query.collectionPath)) return;
            List<QueryDocumentSnapshot> now = query.run();
            List<DocumentChange> changes = new ArrayList<>();
            Map<String, QueryDocumentSnapshot> before = new LinkedHashMap<>();
            if (last != null) for (QueryDocumentSnapshot d : last) before.put(d.path, d);
            Set<String> after = new HashSet<>();
            for (QueryDocumentSnapshot d : now) after.add(d.path);
            for (QueryDocumentSnapshot d : before.values())
                if (!after.contains(d.path)) changes.add(new DocumentChange(DocumentChange.Type.REMOVED, d));
            for (QueryDocumentSnapshot d : now) {
                QueryDocumentSnapshot old = before.get(d.path);
                if (old == null) changes.add(new DocumentChange(DocumentChange.Type.ADDED, d));
                else if (!Objects.equals(old.data, d.data)) changes.add(new DocumentChange(DocumentChange.Type.MODIFIED, d));
            }
            if (last != null && changes.isEmpty()) return;
            last = now;
            QuerySnapshot snapshot = new QuerySnapshot(now, changes);
            deliver(() -> ((EventListener<QuerySnapshot>) eventListener).onEvent(snapshot, null));
        }

        private void deliver(Runnable event) {
            post(() -> {
                if (!removed) event.run();
            });
        }

        @Override
        public void remove() {
            removed = true;
            listeners.remove(this);
        }
    }
}
