/*
 * Gson serialization exclusion, the mirror of the deserialize strategy. It drops a field from
 * output only when Expose is present with serialize set.
 */
package com.mirezo.net.http.gson.exclusion;

import android.util.Log;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

public class SerializeExclusion implements ExclusionStrategy {

  private static final String tag = SerializeExclusion.class.getSimpleName();

  @Override
  public boolean shouldSkipField(FieldAttributes attributes) {
    try {
      // 字段带有 Expose 且 serialize() 为 true 时跳过该字段
      Expose expose = attributes.getAnnotation(Expose.class);
      // A plain @Expose skips the field because serialize defaults to true, whereas
      // @Expose(serialize = false) keeps it in the output.
      return expose != null && expose.serialize();
    } catch (Throwable t) {
      // Errors are logged and the field is then written as normal.
      Log.e(tag, "", t);
    }

    return false;
  }

  @Override
  public boolean shouldSkipClass(Class<?> cls) {
    return false;
  }

}
