// Stand-in for Firebase Realtime Database's snapshot: a copy of the value at a location.
package com.google.firebase.database;

import java.util.Map;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** Boolean, Long, Double, String or Map (primitive classes such as Kotlin's Boolean::class.java are boxed). */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        if (value == null) return null;
        Class<?> type = valueType == boolean.class ? Boolean.class : valueType == long.class ? Long.class
                : valueType == double.class ? Double.class : valueType;
        Object converted = value;
        if (type == Long.class && value instanceof Number) converted = ((Number) value).longValue();
        if (type == Double.class && value instanceof Number) converted = ((Number) value).doubleValue();
        if (type == Map.class && !(value instanceof Map)) converted = null;
        if (converted == null || !type.isInstance(converted))
            throw new IllegalArgumentException("Cannot convert " + value.getClass().getSimpleName() + " to " + valueType.getSimpleName());
        return (T) converted;
    }
}
