// Stand-in for Firebase Realtime Database: a small working replacement holding the JSON tree in memory for the process;
// writes and listener callbacks arrive on the main looper. ".info/connected" reads true: this host's connection never
// drops, so the remembered onDisconnect() writes are never applied.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private final Map<String, Object> root = new HashMap<>();
    private final List<Registration> registrations = new ArrayList<>();
    /** Path to the value written there when the app goes offline. */
    final Map<String, Object> onDisconnect = new LinkedHashMap<>();

    private FirebaseDatabase() {
        write(".info/connected", true);
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    /** Everything is kept in memory for the life of the process either way. */
    public void setPersistenceEnabled(boolean isEnabled) {
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /** Runs the work on the main looper, after the caller's call has returned, and completes the Task with its outcome. */
    static <T> Task<T> later(java.util.concurrent.Callable<T> work) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                source.setResult(work.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    // ---- the tree (main looper only)

    void write(String path, Object tree) {
        tree = resolve(tree);
        List<String> keys = segments(path);
        if (keys.isEmpty()) {
            // Unlike the library, where ".info" is kept apart from the data, writing at the root
            // clears ".info/connected" together with everything else.
            root.clear();
            if (tree instanceof Map) root.putAll(asMap(tree));
        } else {
            Map<String, Object> node = root;
            List<Map<String, Object>> parents = new ArrayList<>();
            for (String key : keys.subList(0, keys.size() - 1)) {
                parents.add(node);
                Object next = node.get(key);
                // A List found on the way is replaced by a new map, so a write at "items/0" drops
                // the whole list. The library keeps an array as children keyed "0", "1", … and
                // updates only that index.
                if (!(next instanceof Map)) node.put(key, next = new HashMap<String, Object>());
                node = asMap(next);
            }
            String last = keys.get(keys.size() - 1);
            if (tree == null) node.remove(last);
            else node.put(last, tree);
            // a node left empty is removed, as the database keeps no empty nodes
            for (int i = parents.size() - 1; i >= 0 && node.isEmpty(); i--) {
                parents.get(i).remove(keys.get(i));
                node = parents.get(i);
            }
        }
        for (Registration registration : new ArrayList<>(registrations)) registration.deliver();
    }

    Object read(String path) {
        Object node = root;
        for (String key : segments(path)) {
            if (!(node instanceof Map)) return null;
            node = asMap(node).get(key);
        }
        return copy(node);
    }

    void listen(String path, ValueEventListener listener) {
        Registration registration = new Registration(path, listener);
        registrations.add(registration);
        new Handler(Looper.getMainLooper()).post(registration::deliver);
    }

    void unlisten(String path, ValueEventListener listener) {
        registrations.removeIf(registration -> registration.listener == listener && registration.path.equals(path));
    }

    static List<String> segments(String path) {
        List<String> keys = new ArrayList<>(Arrays.asList(path.split("/")));
        keys.removeIf(String::isEmpty);
        return keys;
    }

    private final class Registration {
        final String path;
        final ValueEventListener listener;
        boolean delivered;
        Object last;

        Registration(String path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }

        void deliver() {
            if (!registrations.contains(this)) return;
            Object value = read(path);
            if (delivered && Objects.equals(value, last)) return;
            delivered = true;
            last = value;
            listener.onDataChange(new DataSnapshot(value));
        }
    }

    // ---- values: beans and collections become maps, lists, Strings, Longs, Doubles and Booleans

    static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte)
            return ((Number) value).longValue();
        if (value instanceof Number) return ((Number) value).doubleValue();
        if (value instanceof Character) return value.toString();
        if (value instanceof Enum) return ((Enum<?>) value).name();
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) value) list.add(toTree(item));
            return list;
        }
        // An array reaches the bean reading below. There it yields no getters or fields, so the
        // result is an empty map, which resolve turns into a delete. The library refuses arrays
        // when serializing.
        Map<String, Object> map = new HashMap<>();
        if (value instanceof Map) {
            // Keys are turned into text by String.valueOf. The library rejects maps whose keys are
            // not Strings.
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet())
                if (entry.getValue() != null) map.put(String.valueOf(entry.getKey()), toTree(entry.getValue()));
            return map;
        }
        try {
            // Annotations such as @Exclude and @PropertyName are not read, so each public getter
            // and field is stored under its own name, unlike the library's class mapper.
            for (Method method : value.getClass().getMethods()) {
                String name = method.getName();
                if (Modifier.isStatic(method.getModifiers()) || method.getParameterCount() != 0
                        || method.getDeclaringClass() == Object.class) continue;
                String property = name.startsWith("get") && name.length() > 3 ? name.substring(3)
                        : name.startsWith("is") && name.length() > 2 && method.getReturnType() == boolean.class ? name.substring(2)
                        : null;
                if (property == null) continue;
                Object field = method.invoke(value);
                if (field != null) map.put(decapitalize(property), toTree(field));
            }
            for (Field field : value.getClass().getFields())
                if (!Modifier.isStatic(field.getModifiers()) && field.get(value) != null)
                    map.put(field.getName(), toTree(field.get(value)));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot read " + value.getClass().getName(), e);
        }
        return map;
    }

    private static String decapitalize(String name) {
        if (name.length() > 1 && Character.isUpperCase(name.charAt(1))) return name;
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }

    /** ServerValue.TIMESTAMP becomes the time of the write; empty maps and lists become nothing. */
    private static Object resolve(Object tree) {
        if (tree instanceof Map) {
            Map<String, Object> map = asMap(tree);
            if (map.size() == 1 && "timestamp".equals(map.get(".sv"))) return System.currentTimeMillis();
            for (Iterator<Map.Entry<String, Object>> it = map.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<String, Object> entry = it.next();
                entry.setValue(resolve(entry.getValue()));
                if (entry.getValue() == null) it.remove();
            }
            return map.isEmpty() ? null : map;
        }
        if (tree instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) tree) list.add(resolve(item));
            return list.isEmpty() ? null : list;
        }
        return tree;
    }

    private static Object copy(Object node) {
        if (node instanceof Map) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<String, Object> entry : asMap(node).entrySet()) map.put(entry.getKey(), copy(entry.getValue()));
            return map;
        }
        if (node instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) node) list.add(copy(item));
            return list;
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object node) {
        return (Map<String, Object>) node;
    }
}
