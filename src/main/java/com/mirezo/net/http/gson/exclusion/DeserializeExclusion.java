/*
 * Gson deserialization exclusion that reads the package's own Expose annotation. It skips a field
 * only when that annotation is present with deserialize set.
 */
package com.mirezo.net.http.gson.exclusion;

import android.util.Log;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

public class DeserializeExclusion implements ExclusionStrategy {

  private static final String tag = DeserializeExclusion.class.getSimpleName();

  @Override
  public boolean shouldSkipField(FieldAttributes attributes) {
    try {
      // 字段带有 Expose 且 deserialize() 为 true 时跳过该字段
      Expose expose = attributes.getAnnotation(Expose.class);
      // For example, a field marked @Expose is skipped because deserialize defaults to true, while
      // @Expose(deserialize = false) and unannotated fields are still read.
      return expose != null && expose.deserialize();
    } catch (Throwable t) {
      // Any error while reading the annotation is logged and the field is kept.
      Log.e(tag, "", t);
    }

    return false;
  }

  @Override
  public boolean shouldSkipClass(Class<?> cls) {
    // No whole class is excluded.
    return false;
  }

}
