/*
 * Walks a class and each superclass up to, but not including, Object, and passes every declared
 * field to a callback.
 */
package com.c.b.e;

import android.util.Log;

import java.lang.reflect.Field;

public abstract class ReflectionUtils {
    private static String tag = ReflectionUtils.class.getSimpleName();

    /**
     * 遍历该类以及父类的字段
     */
    public static void doWithFields(Class<?> clazz, FieldCallback fieldCallback) {

        while (!Object.class.equals(clazz)) {//遍历父类
            Field[] fields = clazz.getDeclaredFields();

            for (Field field : fields) {
                try {
                    fieldCallback.doWithField(field);
                } catch (Exception e) {
                    Log.e(tag, "ReflectionUtils.doWithFieldsWithSuper error", e);
                }
            }

            clazz = clazz.getSuperclass();
        }

    }

    public interface FieldCallback {
        void doWithField(Field field);
    }
}
