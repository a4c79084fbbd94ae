// Stand-in for Transitions-Everywhere's ReflectionUtils: reflective field and method access that yields a default on failure.
package com.transitionseverywhere.compat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectionUtils {

    /** getPrivateField: the declared field, made accessible, or null. */
    public static Field getPrivateField(Class<?> clazz, String fieldName) {
        try {
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field;
        } catch (Exception e) {
            return null;
        }
    }

    /** getPrivateMethod: the declared method, made accessible, or null. */
    public static Method getPrivateMethod(Class<?> clazz, String methodName, Class<?>... parameterTypes) {
        try {
            Method method = clazz.getDeclaredMethod(methodName, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Exception e) {
            return null;
        }
    }

    /** getFieldValue: the field's value in the object, or the default when it can't be read. */
    public static Object getFieldValue(Object object, Object defaultValue, Field field) {
        if (field == null) {
            return defaultValue;
        }
        try {
            return field.get(object);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /** setFieldValue: sets the field in the object when it can. */
    public static void setFieldValue(Object object, Field field, Object value) {
        if (field == null) {
            return;
        }
        try {
            field.set(object, value);
        } catch (Exception e) {
            // the value stays as it was
        }
    }

    /** invoke: the method's result on the object, or the default when it can't be called. */
    public static Object invoke(Object object, Object defaultValue, Method method, Object... args) {
        if (method == null) {
            return defaultValue;
        }
        try {
            return method.invoke(object, args);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
