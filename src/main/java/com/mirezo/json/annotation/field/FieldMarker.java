/*
 * Declares a field annotation, FieldMarker, that has no members and is kept at runtime so
 * reflection can detect it.
 */
package com.mirezo.json.annotation.field;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldMarker {
}
