// Stand-in for Cloud Firestore's FieldValue: sentinels resolved by the in-memory store when a write commits.
package com.google.firebase.firestore;

public final class FieldValue {

    static final int SERVER_TIMESTAMP = 0, INCREMENT = 1, DELETE = 2;

    final int kind;
    final Number operand;

    private FieldValue(int kind, Number operand) {
        this.kind = kind;
        this.operand = operand;
    }

    public static FieldValue serverTimestamp() {
        return new FieldValue(SERVER_TIMESTAMP, null);
    }

    public static FieldValue increment(long l) {
        return new FieldValue(INCREMENT, l);
    }

    public static FieldValue increment(double l) {
        return new FieldValue(INCREMENT, l);
    }

    public static FieldValue delete() {
        return new FieldValue(DELETE, null);
    }
}
