package com.mirezo.net.http.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mirezo.net.http.gson.exclusion.DeserializeExclusion;
import com.mirezo.net.http.gson.exclusion.SerializeExclusion;

public final class GsonProvider {

  /**
   * Built once when the class loads and shared by every caller.
   */
  private static final Gson gson = buildGson().create();

  public static Gson getGson() {
    return gson;
  }

  /**
   * Each call returns a new builder, so added settings never change the shared instance.
   */
  public static GsonBuilder buildGson() {
    return new GsonBuilder()
        .a(new SerializeExclusion())
        .b(new DeserializeExclusion());
  }

}
