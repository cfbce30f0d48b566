/*
 * Builds shared Gson instances at class load from one builder setup that attaches both local
 * Expose-based exclusion strategies. Callers needing extra settings can start from buildGson
 * instead of the shared instance.
 */
package com.mirezo.net.http.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mirezo.net.http.gson.exclusion.DeserializeExclusion;
import com.mirezo.net.http.gson.exclusion.SerializeExclusion;

/**
 * @功能: 持有两个 {@link Gson} 实例, 对外只提供其中一个
 **/
public final class GsonProvider {

  private static final Gson legacyGson = buildGson().create();

  private static final Gson gson = buildGson().create();

  public static Gson getGson() {
    return gson;
  }

  /**
   * Returns a new builder on each call, so settings a caller adds do not change either shared
   * instance.
   */
  public static GsonBuilder buildGson() {
    return new GsonBuilder()
        .addSerializationExclusionStrategy(new SerializeExclusion())
        .addDeserializationExclusionStrategy(new DeserializeExclusion());
  }

}
