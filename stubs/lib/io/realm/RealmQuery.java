// Stand-in for Realm's RealmQuery: conditions on the stored objects of one model class.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmModel> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<Field>();
    private final List<String> values = new ArrayList<String>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        realm.checkIfValid();
        Field field = null;
        for (Class<?> c = clazz; field == null && c != null; c = c.getSuperclass()) {
            try {
                field = c.getDeclaredField(fieldName);
            } catch (NoSuchFieldException e) {
                // looked up in the superclass next
            }
        }
        if (field == null) {
            throw new IllegalArgumentException(String.format("Invalid query: field '%s' not found in class '%s'.", fieldName, clazz.getSimpleName()));
        }
        // Only String fields can be matched, by case-sensitive equality. Realm's queries also take
        // numbers, booleans, dates and other types.
        if (field.getType() != String.class) {
            throw new IllegalArgumentException(String.format("Field '%s': type mismatch. Was STRING, expected %s.", fieldName, field.getType().getSimpleName()));
        }
        field.setAccessible(true);
        fields.add(field);
        values.add(value);
        return this;
    }

    /** The results follow the stored objects: they are read again on each access. */
    public RealmResults<E> findAll() {
        realm.checkIfValid();
        return new RealmResults<E>(this);
    }

    @SuppressWarnings("unchecked")
    List<E> evaluate() {
        realm.checkIfValid();
        List<E> result = new ArrayList<E>();
        synchronized (Realm.STORES) {
            for (RealmModel object : realm.objects(clazz)) {
                if (matches(object)) {
                    result.add((E) object);
                }
            }
        }
        return result;
    }

    private boolean matches(RealmModel object) {
        try {
            for (int i = 0; i < fields.size(); i++) {
                Object fieldValue = fields.get(i).get(object);
                if (values.get(i) == null ? fieldValue != null : !values.get(i).equals(fieldValue)) {
                    return false;
                }
            }
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
