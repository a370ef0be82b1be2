// Part of the Cloud Firestore stand-in: turns app values and beans into stored values and back, and
// reads, writes and compares stored values (field paths, ordering, equality).
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

final class Mapper {

    /** Returned by {@link #getPath} for a field that is absent (a stored null is present). */
    static final Object MISSING = new Object();

    private Mapper() {
    }

    // ---- app value -> stored value (FieldValue sentinels are kept until the write commits) ----

    static Object encode(Object v) {
        if (v == null || v instanceof String || v instanceof Boolean || v instanceof Long || v instanceof Double
                || v instanceof Timestamp || v instanceof FieldValue) return v;
        if (v instanceof Integer || v instanceof Short || v instanceof Byte) return ((Number) v).longValue();
        if (v instanceof Float) return ((Float) v).doubleValue();
        if (v instanceof Date) return new Timestamp((Date) v);
        if (v instanceof Enum) return ((Enum<?>) v).name();
        if (v instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            // Keys that are not strings are turned into strings here, while Firestore's mapper
            // throws for maps with non-string keys.
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) out.put(String.valueOf(e.getKey()), encode(e.getValue()));
            return out;
        }
        if (v instanceof Collection) {
            List<Object> out = new ArrayList<>();
            for (Object o : (Collection<?>) v) out.add(encode(o));
            return out;
        }
        if (v instanceof Number || v instanceof Character || v.getClass().isArray())
            throw new IllegalArgumentException("Unsupported value type: " + v.getClass().getName());
        // a bean: its properties, a null @ServerTimestamp one becoming the commit time
        Map<String, Object> out = new LinkedHashMap<>();
        for (Prop p : props(v.getClass()).values()) {
            if (p.excluded || (p.getter == null && p.field == null)) continue;
            Object value = p.getter != null ? invoke(p.getter, v) : read(p.field, v);
            out.put(p.name, value == null && p.serverTimestamp ? FieldValue.serverTimestamp() : encode(value));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> encodeDocument(Object data) {
        Object encoded = encode(data);
        if (!(encoded instanceof Map)) throw new IllegalArgumentException("A document must be a map or a bean");
        return (Map<String, Object>) encoded;
    }

    // ---- stored value -> app type ----

    @SuppressWarnings("unchecked")
    static <T> T convert(Object value, Class<T> type) {
        return (T) convert(value, (Type) type);
    }

    private static Object convert(Object value, Type type) {
        if (value == null) return null;
        Class<?> raw = rawClass(type);
        if (raw == Object.class) return value;
        // A number outside the 32-bit range silently wraps here, while Firestore throws for it and
        // suggests a long or double instead.
        if (raw == Integer.class || raw == int.class) return number(value, raw).intValue();
        if (raw == Long.class || raw == long.class) return number(value, raw).longValue();
        if (raw == Double.class || raw == double.class) return number(value, raw).doubleValue();
        if (raw == Float.class || raw == float.class) return number(value, raw).floatValue();
        if (raw == boolean.class) raw = Boolean.class;
        if (raw == Date.class && value instanceof Timestamp) return ((Timestamp) value).toDate();
        if (raw == Timestamp.class && value instanceof Date) return new Timestamp((Date) value);
        if (raw.isEnum() && value instanceof String) return enumValue(raw, (String) value);
        if (List.class.isAssignableFrom(raw) && value instanceof List) {
            Type element = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
            List<Object> out = new ArrayList<>();
            for (Object o : (List<?>) value) out.add(convert(o, element));
            return out;
        }
        if (raw.isInstance(value)) return copy(value);
        if (value instanceof Map && !raw.isPrimitive() && !raw.getName().startsWith("java."))
            return toBean((Map<?, ?>) value, raw);
        throw new RuntimeException("Could not convert a value of type " + value.getClass().getName() + " to " + raw.getName());
    }

    static <T> T toBean(Map<?, ?> data, Class<T> type) {
        T bean;
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            bean = constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Class " + type.getName() + " does not define a no-argument constructor.");
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not create " + type.getName(), e);
        }
        Map<String, Prop> props = props(type);
        for (Map.Entry<?, ?> e : data.entrySet()) {
            Prop p = props.get(String.valueOf(e.getKey()));
            // Firestore logs a warning for such a field unless the class has
            // @IgnoreExtraProperties, while this stub skips it silently.
            if (p == null || p.excluded) continue; // unknown fields are ignored
            try {
                if (p.setter != null) {
                    Type t = p.setter.getGenericParameterTypes()[0];
                    Object v = convert(e.getValue(), t);
                    if (v != null || !rawClass(t).isPrimitive()) p.setter.invoke(bean, v);
                } else if (p.field != null) {
                    Object v = convert(e.getValue(), p.field.getGenericType());
                    if (v != null || !p.field.getType().isPrimitive()) p.field.set(bean, v);
                }
            } catch (ReflectiveOperationException ex) {
                throw new RuntimeException("Could not set " + p.name + " on " + type.getName(), ex);
            }
        }
        return bean;
    }

    private static Number number(Object value, Class<?> target) {
        if (value instanceof Number) return (Number) value;
        throw new RuntimeException("Could not convert a value of type " + value.getClass().getName() + " to " + target.getName());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object enumValue(Class<?> type, String name) {
        return Enum.valueOf((Class) type, name);
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) return (Class<?>) type;
        if (type instanceof ParameterizedType) return rawClass(((ParameterizedType) type).getRawType());
        return Object.class; // type variables and wildcards
    }

    // ---- bean properties: public getters and public fields, set through a setter or the backing field ----

    static final class Prop {
        final String name;
        Method getter, setter;
        Field field;
        boolean excluded, serverTimestamp;

        Prop(String name) {
            this.name = name;
        }
    }

    private static final Map<Class<?>, Map<String, Prop>> PROPS = new ConcurrentHashMap<>();

    static Map<String, Prop> props(Class<?> type) {
        Map<String, Prop> cached = PROPS.get(type);
        if (cached != null) return cached;
        Map<String, Prop> props = new LinkedHashMap<>();
        Map<String, String> suffixes = new LinkedHashMap<>(); // property -> the getter's name without get/is
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                int mod = m.getModifiers();
                if (!Modifier.isPublic(mod) || Modifier.isStatic(mod) || m.isBridge() || m.isSynthetic()
                        || m.getParameterCount() != 0 || m.getReturnType() == void.class) continue;
                String n = m.getName(), suffix;
                if (n.startsWith("get") && n.length() > 3) suffix = n.substring(3);
                else if (n.startsWith("is") && n.length() > 2
                        && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class)) suffix = n.substring(2);
                else continue;
                String name = propertyName(suffix);
                Prop p = props.computeIfAbsent(name, Prop::new);
                if (p.getter == null) {
                    p.getter = accessible(m);
                    suffixes.put(name, suffix);
                }
                mark(p, m);
            }
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (!Modifier.isPublic(mod) || Modifier.isStatic(mod) || Modifier.isTransient(mod)) continue;
                Prop p = props.computeIfAbsent(f.getName(), Prop::new);
                mark(p, f);
            }
        }
        for (Prop p : props.values()) {
            String suffix = suffixes.containsKey(p.name) ? suffixes.get(p.name)
                    : Character.toUpperCase(p.name.charAt(0)) + p.name.substring(1);
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Method m : c.getDeclaredMethods()) {
                    if (p.setter == null && Modifier.isPublic(m.getModifiers()) && !Modifier.isStatic(m.getModifiers())
                            && !m.isBridge() && m.getParameterCount() == 1 && m.getName().equals("set" + suffix)) {
                        p.setter = accessible(m);
                        mark(p, m);
                    }
                }
                if (p.field == null) {
                    try {
                        Field f = c.getDeclaredField(p.name);
                        if (!Modifier.isStatic(f.getModifiers())) {
                            p.field = accessible(f);
                            mark(p, f);
                        }
                    } catch (NoSuchFieldException ignored) {
                        // declared further up, or not at all
                    }
                }
            }
        }
        PROPS.put(type, props);
        return props;
    }

    /** getF_name -> f_name, getURL -> url, get_id -> _id */
    private static String propertyName(String suffix) {
        int i = 0;
        while (i < suffix.length() && Character.isUpperCase(suffix.charAt(i))) i++;
        // Firestore lower-cases the whole leading run of capitals, so getURLPath gives urlpath
        // there but urlPath here, and names can differ between the two.
        if (i > 1 && i < suffix.length() && Character.isLowerCase(suffix.charAt(i))) i--; // getURLPath -> urlPath
        return suffix.substring(0, i).toLowerCase() + suffix.substring(i);
    }

    private static void mark(Prop p, AccessibleObject member) {
        if (member.isAnnotationPresent(Exclude.class)) p.excluded = true;
        if (member.isAnnotationPresent(ServerTimestamp.class)) p.serverTimestamp = true;
    }

    private static <A extends AccessibleObject> A accessible(A member) {
        member.setAccessible(true);
        return member;
    }

    private static Object invoke(Method getter, Object bean) {
        try {
            return getter.invoke(bean);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not read " + getter.getName() + " of " + bean.getClass().getName(), e);
        }
    }

    private static Object read(Field field, Object bean) {
        try {
            return field.get(bean);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    // ---- stored documents: dotted field paths, copies, sentinels ----

    static Object getPath(Map<String, Object> data, String path) {
        Object cur = data;
        for (String part : path.split("\\.")) {
            if (!(cur instanceof Map) || !((Map<?, ?>) cur).containsKey(part)) return MISSING;
            cur = ((Map<?, ?>) cur).get(part);
        }
        return cur;
    }

    /** Sets (or with {@code remove}, deletes) a dotted path in a document being built, creating maps on the way. */
    @SuppressWarnings("unchecked")
    static void setPath(Map<String, Object> data, String path, Object value, boolean remove) {
        String[] parts = path.split("\\.");
        Map<String, Object> cur = data;
        for (int i = 0; i < parts.length - 1; i++) {
            Object next = cur.get(parts[i]);
            if (!(next instanceof Map)) {
                if (remove) return;
                next = new LinkedHashMap<String, Object>();
                cur.put(parts[i], next);
            }
            cur = (Map<String, Object>) next;
        }
        if (remove) cur.remove(parts[parts.length - 1]);
        else cur.put(parts[parts.length - 1], value);
    }

    @SuppressWarnings("unchecked")
    static Object copy(Object v) {
        if (v instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) out.put(e.getKey(), copy(e.getValue()));
            return out;
        }
        if (v instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<?>) v) out.add(copy(o));
            return out;
        }
        return v;
    }

    /** Resolves the sentinels in a value being written; {@code old} is the stored value it replaces (or MISSING). */
    @SuppressWarnings("unchecked")
    static Object resolve(Object v, Object old, Timestamp now) {
        if (v instanceof FieldValue) {
            FieldValue f = (FieldValue) v;
            if (f.kind == FieldValue.SERVER_TIMESTAMP) return now;
            if (f.kind == FieldValue.DELETE) throw new IllegalArgumentException("FieldValue.delete() can only be used with update()");
            Number base = old instanceof Number ? (Number) old : 0L;
            if (base instanceof Long && f.operand instanceof Long) return base.longValue() + f.operand.longValue();
            return base.doubleValue() + f.operand.doubleValue();
        }
        if (v instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) {
                Object o = old instanceof Map && ((Map<?, ?>) old).containsKey(e.getKey()) ? ((Map<?, ?>) old).get(e.getKey()) : MISSING;
                out.put(e.getKey(), resolve(e.getValue(), o, now));
            }
            return out;
        }
        if (v instanceof List) {
            List<Object> out = new ArrayList<>();
            // Sentinels inside lists are resolved here, while Firestore rejects
            // FieldValue.serverTimestamp() and its other sentinels inside arrays.
            for (Object o : (List<?>) v) out.add(resolve(o, MISSING, now));
            return out;
        }
        return v;
    }

    static boolean isDelete(Object v) {
        return v instanceof FieldValue && ((FieldValue) v).kind == FieldValue.DELETE;
    }

    // ---- Firestore value order: null < booleans < numbers < timestamps < strings < arrays < maps ----

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        if (v instanceof Timestamp) return 3;
        if (v instanceof String) return 4;
        if (v instanceof List) return 5;
        if (v instanceof Map) return 6;
        return 7;
    }

    static boolean sameKind(Object a, Object b) {
        return rank(a) == rank(b);
    }

    static boolean equal(Object a, Object b) {
        return rank(a) == rank(b) && compare(a, b) == 0;
    }

    @SuppressWarnings("unchecked")
    static int compare(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        switch (ra) {
            case 1: return Boolean.compare((Boolean) a, (Boolean) b);
            case 2:
                if (a instanceof Long && b instanceof Long) return Long.compare((Long) a, (Long) b);
                // Double.compare puts NaN above every other number, while Firestore orders NaN
                // before all numbers, and large Longs compared with Doubles lose precision here.
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            case 3: return ((Timestamp) a).compareTo((Timestamp) b);
            // Java compares UTF-16 code units, while Firestore orders strings by their UTF-8
            // bytes, so characters outside the Basic Multilingual Plane can sort differently.
            case 4: return ((String) a).compareTo((String) b);
            case 5: return compareIterators(((List<Object>) a).iterator(), ((List<Object>) b).iterator());
            case 6: {
                List<Object> ea = new ArrayList<>(), eb = new ArrayList<>();
                for (Map.Entry<String, Object> e : new TreeMap<>((Map<String, Object>) a).entrySet()) { ea.add(e.getKey()); ea.add(e.getValue()); }
                for (Map.Entry<String, Object> e : new TreeMap<>((Map<String, Object>) b).entrySet()) { eb.add(e.getKey()); eb.add(e.getValue()); }
                return compareIterators(ea.iterator(), eb.iterator());
            }
            default: return 0;
        }
    }

    private static int compareIterators(Iterator<Object> a, Iterator<Object> b) {
        while (a.hasNext() && b.hasNext()) {
            int c = compare(a.next(), b.next());
            if (c != 0) return c;
        }
        return Boolean.compare(a.hasNext(), b.hasNext());
    }
}
