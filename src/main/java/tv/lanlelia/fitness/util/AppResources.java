/*
 * Resolves drawables, colors, strings and manifest meta-data through the static
 * MeiApplication.instance, so every method here needs that instance set before it is called;
 * callers without a Context use these in place of their own.
 */
package tv.lanlelia.fitness.util;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import tv.lanlelia.fitness.application.MeiApplication;

/**
 * The application's resources and manifest meta-data, for code that holds no Context.
 */
public final class AppResources {

    private AppResources() {
    }

    public static Drawable getDrawable(int resId) {
        return MeiApplication.instance.getDrawable(resId);
    }

    public static int getColor(int resId) {
        // Goes through getResources() rather than a themed Context call, so the color is resolved
        // without any theme.
        return MeiApplication.instance.getResources().getColor(resId);
    }

    public static String getString(int resId) {
        return MeiApplication.instance.getString(resId);
    }

    /**
     * The value of the application's &lt;meta-data&gt; entry of that name, or null if it has none.
     */
    public static String getMetaData(String key) {
        try {
            MeiApplication app = MeiApplication.instance;
            // GET_META_DATA is required, because without the flag the returned ApplicationInfo
            // carries no metaData bundle.
            Bundle metaData = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // An app with no meta-data entries has a null bundle, and a missing key or one holding
            // a non-string value also gives null.
            return metaData == null ? null : metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            // The checked exception is mapped to the same null as a missing key, so callers handle
            // only one case.
            return null;
        }
    }
}
