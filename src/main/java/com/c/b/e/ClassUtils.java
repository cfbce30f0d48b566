/*
 * Tells whether a class is the primitive boolean type or its Boolean wrapper.
 */
package com.c.b.e;

public class ClassUtils {

    public static boolean isBooleanClass(Class<?> clazz) {
        return Boolean.TYPE == clazz || Boolean.class == clazz;
    }
}
