package com.mirezo.net.http.gson;

import com.google.gson.f;
import com.google.gson.g;

/**
 * @功能: 持有两个 {@link f} 实例, 对外只提供其中一个
 **/
public final class GsonProvider {

    private static final f legacyGson = buildGson().a();

    /**
     * Built once when the class loads; every caller of getGson() gets this same instance.
     */
    private static final f gson = buildGson().a();

    public static f getGson() {
        return gson;
    }

    /**
     * Each call goes to GsonFactory again; the two fields above do not share one builder.
     */
    private static g buildGson() {
        return com.core.base.common.json.GsonFactory.buildGson();
    }

}
