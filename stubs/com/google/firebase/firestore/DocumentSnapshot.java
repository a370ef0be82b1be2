// Stand-in for Cloud Firestore's DocumentSnapshot: a document's fields as stored at one moment.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.util.Date;
import java.util.Map;

public class DocumentSnapshot {

    final FirebaseFirestore firestore;
    final String path;
    final Map<String, Object> data; // null: the document does not exist

    DocumentSnapshot(FirebaseFirestore firestore, String path, Map<String, Object> data) {
        this.firestore = firestore;
        this.path = path;
        this.data = data;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public boolean exists() {
        return data != null;
    }

    /** True if the (dotted) field is present, even with a null value. */
    public boolean contains(String field) {
        return value(field) != Mapper.MISSING;
    }

    /** The (dotted) field's stored value: Long, Double, Boolean, String, Timestamp, List or Map; null if absent. */
    public Object get(String field) {
        Object v = value(field);
        return v == Mapper.MISSING ? null : Mapper.copy(v);
    }

    /** The field converted to the given type; maps become beans. */
    public <T> T get(String field, Class<T> valueType) {
        Object v = value(field);
        return v == Mapper.MISSING ? null : Mapper.convert(v, valueType);
    }

    public String getString(String field) {
        return (String) get(field);
    }

    public Long getLong(String field) {
        Number n = (Number) get(field);
        return n == null ? null : n.longValue();
    }

    public Boolean getBoolean(String field) {
        return (Boolean) get(field);
    }

    public Date getDate(String field) {
        Timestamp t = (Timestamp) get(field);
        return t == null ? null : t.toDate();
    }

    /** The document as a bean of the given class, or null if it does not exist. */
    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : Mapper.toBean(data, valueType);
    }

    Object value(String field) {
        return data == null ? Mapper.MISSING : Mapper.getPath(data, field);
    }
}
