// Stand-in for Realm Java (io.realm), whose native core cannot run here: pure-Java in-memory store, only the members this app calls.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The data of one configuration (by name), shared by all its Realm instances: per model class, objects by primary key. */
final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    private final Map<Class<?>, LinkedHashMap<Object, RealmModel>> tables = new HashMap<>();
    private final Set<Class<?>> changed = new HashSet<>();
    final List<Realm> open = new ArrayList<>();
    int version;

    static synchronized RealmStore of(String name) {
        return STORES.computeIfAbsent(name, n -> new RealmStore());
    }

    LinkedHashMap<Object, RealmModel> table(Class<?> clazz) {
        return tables.computeIfAbsent(clazz, c -> new LinkedHashMap<>());
    }

    /** Stores obj (or updates the stored object with its primary key) and the models it holds; returns the stored one. */
    @SuppressWarnings("unchecked")
    <E extends RealmModel> E put(E obj) {
        Class<?> clazz = obj.getClass();
        LinkedHashMap<Object, RealmModel> table = table(clazz);
        Field pk = primaryKey(clazz);
        // The stored object is the caller's own instance when it is new, or the old instance
        // updated in place. Real Realm copies into a separate managed object and leaves the
        // argument unmanaged.
        E stored = obj;
        if (pk == null) {
            if (!containsSame(table, obj)) table.put(new Object(), obj);
        } else {
            Object key = get(pk, obj);
            RealmModel old = table.get(key);
            if (old != null && old != obj) {
                for (Field f : fields(clazz)) set(f, old, get(f, obj));
                stored = (E) old;
            } else {
                table.put(key, obj);
            }
        }
        if (stored instanceof RealmObject) {
            ((RealmObject) stored).realm$store = this;
            ((RealmObject) stored).realm$deleted = false;
        }
        changed(clazz);
        for (Field f : fields(clazz)) {
            Object value = get(f, stored);
            if (value instanceof RealmModel) {
                set(f, stored, put((RealmModel) value));
            } else if (value instanceof RealmList) {
                RealmList<Object> list = (RealmList<Object>) value;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i) instanceof RealmModel) list.set(i, put((RealmModel) list.get(i)));
                }
            }
        }
        return stored;
    }

    void remove(RealmModel obj) {
        Class<?> clazz = obj.getClass();
        LinkedHashMap<Object, RealmModel> table = table(clazz);
        Field pk = primaryKey(clazz);
        if (pk != null && table.get(get(pk, obj)) == obj) {
            table.remove(get(pk, obj));
        } else {
            table.values().removeIf(v -> v == obj);
        }
        if (obj instanceof RealmObject) ((RealmObject) obj).realm$deleted = true;
        changed(clazz);
    }

    private void changed(Class<?> clazz) {
        changed.add(clazz);
        version++;
    }

    /** Ends a write transaction. Classes of its puts and removes are known; edits by setters alone are not, so then all count. */
    void commit() {
        version++;
        Set<Class<?>> classes = changed.isEmpty() ? null : new HashSet<>(changed);
        changed.clear();
        for (Realm realm : new ArrayList<>(open)) realm.notifyListeners(classes);
    }

    void cancel() {
        changed.clear();
    }

    private static boolean containsSame(Map<Object, RealmModel> table, Object obj) {
        for (RealmModel v : table.values()) {
            if (v == obj) return true;
        }
        return false;
    }

    /** Persisted fields of a model: its own non-static, non-transient fields, up to RealmObject. */
    static synchronized List<Field> fields(Class<?> clazz) {
        List<Field> list = FIELDS.get(clazz);
        if (list == null) {
            list = new ArrayList<>();
            for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0) continue;
                    f.setAccessible(true);
                    list.add(f);
                }
            }
            FIELDS.put(clazz, list);
        }
        return list;
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field f : fields(clazz)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) return f;
        }
        return null;
    }

    static Object read(Object obj, String fieldName) {
        for (Field f : fields(obj.getClass())) {
            if (f.getName().equals(fieldName)) return get(f, obj);
        }
        throw new IllegalArgumentException("Invalid field name: '" + fieldName + "' in " + obj.getClass().getSimpleName());
    }

    private static Object get(Field f, Object obj) {
        try {
            return f.get(obj);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field f, Object obj, Object value) {
        try {
            f.set(obj, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
