/*
 * Runtime field annotation read by both exclusion strategies: a true flag makes that strategy skip
 * the field in that direction.
 */
package com.mirezo.net.http.gson.exclusion;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Expose {

  boolean serialize() default true;

  boolean deserialize() default true;

}
