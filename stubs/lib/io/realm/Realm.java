// Stand-in for Realm (io.realm.Realm): stores model objects in memory per Realm file path, with write transactions and queries.
package io.realm;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.realm.internal.Table;

public class Realm extends BaseRealm {

    static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    /** The stored objects of every Realm file, by path and then by model class. Also the lock of all stored data. */
    static final Map<String, Map<Class<?>, List<RealmModel>>> STORES = new HashMap<String, Map<Class<?>, List<RealmModel>>>();
    private static final Map<String, Table> TABLES = new HashMap<String, Table>();

    private final RealmSchema schema = new RealmSchema();
    private boolean inTransaction;
    /** The object lists of this Realm file as they stood when the write transaction began. */
    private Map<Class<?>, List<RealmModel>> beforeTransaction;

    private Realm(RealmConfiguration configuration) {
        super(configuration);
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        applicationContext = context.getApplicationContext();
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        // Returns a new instance on each call, unlike Realm, which hands back the thread's cached
        // instance and counts its references.
        return new Realm(defaultConfiguration);
    }

    public void beginTransaction() {
        checkIfValid();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + getPath());
        }
        inTransaction = true;
        // Writes go straight into the shared STORES, so other instances see them before commit,
        // unlike Realm. No writer lock is taken either. Cancelling puts back this copy of the
        // lists.
        synchronized (STORES) {
            beforeTransaction = new HashMap<Class<?>, List<RealmModel>>();
            Map<Class<?>, List<RealmModel>> store = STORES.get(getPath());
            if (store != null) {
                for (Map.Entry<Class<?>, List<RealmModel>> entry : store.entrySet()) {
                    beforeTransaction.put(entry.getKey(), new ArrayList<RealmModel>(entry.getValue()));
                }
            }
        }
    }

    public boolean isInTransaction() {
        checkIfValid();
        return inTransaction;
    }

    /** Puts back the object lists as they stood when the transaction began. */
    public void cancelTransaction() {
        checkIfInTransaction();
        synchronized (STORES) {
            STORES.put(getPath(), beforeTransaction);
        }
        inTransaction = false;
    }

    public void commitTransaction() {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("Can't commit a non-existing write transaction");
        }
        // Only clears the flag, because the writes are already stored.
        inTransaction = false;
    }

    /** Stores a copy of the object and returns the copy; an object already stored is returned as it is. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealm(E object) {
        checkIfInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        synchronized (STORES) {
            List<RealmModel> objects = objects(object.getClass());
            if (objects.contains(object)) {
                return object;
            }
            // Field values are copied one level deep, with no primary key check and no proxy.
            // Realm instead also copies linked objects, rejects a duplicate primary key and
            // returns a managed proxy.
            E copy = (E) newInstance(object.getClass());
            try {
                for (Class<?> c = object.getClass(); c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        if (!Modifier.isStatic(field.getModifiers())) {
                            field.setAccessible(true);
                            field.set(copy, field.get(object));
                        }
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            objects.add(copy);
            return copy;
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<E>(this, clazz);
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkIfInTransaction();
        synchronized (STORES) {
            objects(clazz).clear();
        }
    }

    /** Creates and stores a new object of the class, its fields at their Java defaults. */
    <E extends RealmModel> E createObjectInternal(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields) {
        checkIfInTransaction();
        // acceptDefaultValue and excludeFields are ignored here.
        E object = newInstance(clazz);
        synchronized (STORES) {
            objects(clazz).add(object);
        }
        return object;
    }

    Table getTable(Class<? extends RealmModel> clazz) {
        synchronized (STORES) {
            String key = getPath() + "/" + clazz.getSimpleName();
            Table table = TABLES.get(key);
            if (table == null) {
                table = new Table("class_" + clazz.getSimpleName());
                TABLES.put(key, table);
            }
            return table;
        }
    }

    RealmSchema getSchema() {
        return schema;
    }

    /** The stored objects of one class in this Realm file; callers hold the STORES lock. */
    List<RealmModel> objects(Class<?> clazz) {
        Map<Class<?>, List<RealmModel>> store = STORES.get(getPath());
        if (store == null) {
            store = new HashMap<Class<?>, List<RealmModel>>();
            STORES.put(getPath(), store);
        }
        List<RealmModel> objects = store.get(clazz);
        if (objects == null) {
            objects = new ArrayList<RealmModel>();
            store.put(clazz, objects);
        }
        return objects;
    }

    private void checkIfInTransaction() {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("Could not create an object of " + clazz.getName(), e);
        }
    }
}
