// Stand-in for Cloud Firestore's Query: filters, ordering (dotted fields too), a cursor and a limit,
// evaluated over the in-memory store's documents of one collection.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Query {

    public enum Direction { ASCENDING, DESCENDING }

    private static final int EQUAL = 0, IN = 1, ARRAY_CONTAINS = 2, GREATER_OR_EQUAL = 3, LESS_OR_EQUAL = 4;

    private static final class Filter {
        final String field;
        final int op;
        final Object value;

        Filter(String field, int op, Object value) {
            this.field = field;
            this.op = op;
            this.value = value;
        }
    }

    private static final class Order {
        final String field;
        final boolean descending;

        Order(String field, boolean descending) {
            this.field = field;
            this.descending = descending;
        }
    }

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<Filter> filters;
    private final List<Order> orders;
    private final long limit;                  // -1: none
    private final DocumentSnapshot afterDocument;
    private final Object[] afterValues;

    Query(FirebaseFirestore firestore, String collectionPath) {
        this(firestore, collectionPath, Collections.emptyList(), Collections.emptyList(), -1, null, null);
    }

    private Query(FirebaseFirestore firestore, String collectionPath, List<Filter> filters, List<Order> orders,
                  long limit, DocumentSnapshot afterDocument, Object[] afterValues) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.filters = filters;
        this.orders = orders;
        this.limit = limit;
        this.afterDocument = afterDocument;
        this.afterValues = afterValues;
    }

    private Query where(String field, int op, Object value) {
        List<Filter> f = new ArrayList<>(filters);
        f.add(new Filter(field, op, Mapper.encode(value)));
        return new Query(firestore, collectionPath, f, orders, limit, afterDocument, afterValues);
    }

    public Query whereEqualTo(String field, Object value) {
        return where(field, EQUAL, value);
    }

    public Query whereIn(String field, List<? extends Object> values) {
        // An empty list is accepted here and then matches no document, unlike Cloud Firestore,
        // which throws IllegalArgumentException when an 'in' filter gets an empty list.
        return where(field, IN, values);
    }

    public Query whereArrayContains(String field, Object value) {
        return where(field, ARRAY_CONTAINS, value);
    }

    public Query whereGreaterThanOrEqualTo(String field, Object value) {
        return where(field, GREATER_OR_EQUAL, value);
    }

    public Query whereLessThanOrEqualTo(String field, Object value) {
        return where(field, LESS_OR_EQUAL, value);
    }

    public Query orderBy(String field, Direction direction) {
        List<Order> o = new ArrayList<>(orders);
        o.add(new Order(field, direction == Direction.DESCENDING));
        return new Query(firestore, collectionPath, filters, o, limit, afterDocument, afterValues);
    }

    public Query limit(long limit) {
        if (limit <= 0) throw new IllegalArgumentException("Invalid Query. Query limit (" + limit + ") is invalid.");
        return new Query(firestore, collectionPath, filters, orders, limit, afterDocument, afterValues);
    }

    /** Starts after this document's position in the query's order. */
    public Query startAfter(DocumentSnapshot snapshot) {
        if (!snapshot.exists()) throw new IllegalArgumentException("Can't use a DocumentSnapshot that doesn't exist.");
        return new Query(firestore, collectionPath, filters, orders, limit, snapshot, null);
    }

    /** Starts after these values of the order-by fields, in order. */
    public Query startAfter(Object... fieldValues) {
        // Values beyond the number of order-by fields are ignored in run(), unlike Cloud
        // Firestore, which throws IllegalArgumentException when startAfter() gets more values than
        // the query has orderBy() clauses.
        Object[] values = new Object[fieldValues.length];
        for (int i = 0; i < values.length; i++) values[i] = Mapper.encode(fieldValues[i]);
        return new Query(firestore, collectionPath, filters, orders, limit, null, values);
    }

    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> docs = run();
        List<DocumentChange> changes = new ArrayList<>();
        for (QueryDocumentSnapshot d : docs) changes.add(new DocumentChange(DocumentChange.Type.ADDED, d));
        return FirebaseFirestore.complete(new QuerySnapshot(docs, changes), null);
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return firestore.listen(null, this, listener);
    }

    // ---- evaluation ----

    /** The matching documents, ordered, after the cursor, limited. */
    List<QueryDocumentSnapshot> run() {
        List<Order> order = new ArrayList<>(orders);
        for (Filter f : filters) { // an inequality orders by its field first unless the query already does
            boolean ordered = false;
            for (Order o : order) ordered |= o.field.equals(f.field);
            if ((f.op == GREATER_OR_EQUAL || f.op == LESS_OR_EQUAL) && !ordered) order.add(0, new Order(f.field, false));
        }
        boolean lastDescending = !order.isEmpty() && order.get(order.size() - 1).descending;
        Comparator<DocumentSnapshot> byOrder = (a, b) -> {
            for (Order o : order) {
                int c = Mapper.compare(a.value(o.field), b.value(o.field));
                if (c != 0) return o.descending ? -c : c;
            }
            int c = a.path.compareTo(b.path); // ties: by document key, in the last order's direction
            return lastDescending ? -c : c;
        };

        List<QueryDocumentSnapshot> out = new ArrayList<>();
        for (QueryDocumentSnapshot d : firestore.children(collectionPath)) {
            if (matches(d, order)) out.add(d);
        }
        out.sort(byOrder);
        if (afterDocument != null) out.removeIf(d -> byOrder.compare(d, afterDocument) <= 0);
        if (afterValues != null) out.removeIf(d -> {
            for (int i = 0; i < afterValues.length && i < order.size(); i++) {
                Order o = order.get(i);
                int c = Mapper.compare(d.value(o.field), afterValues[i]);
                if (c != 0) return (o.descending ? -c : c) < 0;
            }
            return true;
        });
        return limit >= 0 && out.size() > limit ? new ArrayList<>(out.subList(0, (int) limit)) : out;
    }

    private boolean matches(DocumentSnapshot d, List<Order> order) {
        for (Order o : order) {
            if (d.value(o.field) == Mapper.MISSING) return false; // ordering skips documents without the field
        }
        for (Filter f : filters) {
            Object v = d.value(f.field);
            if (v == Mapper.MISSING) return false;
            switch (f.op) {
                case EQUAL:
                    if (!Mapper.equal(v, f.value)) return false;
                    break;
                case IN: {
                    boolean any = false;
                    for (Object x : (List<?>) f.value) any |= Mapper.equal(v, x);
                    if (!any) return false;
                    break;
                }
                case ARRAY_CONTAINS: {
                    boolean any = false;
                    if (v instanceof List) for (Object x : (List<?>) v) any |= Mapper.equal(x, f.value);
                    if (!any) return false;
                    break;
                }
                default:
                    if (!Mapper.sameKind(v, f.value)) return false;
                    int c = Mapper.compare(v, f.value);
                    if (f.op == GREATER_OR_EQUAL ? c < 0 : c > 0) return false;
            }
        }
        return true;
    }
}
