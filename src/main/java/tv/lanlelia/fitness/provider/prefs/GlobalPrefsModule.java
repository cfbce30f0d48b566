/*
 * Builds the PrefsHelper for the app-wide prefs file, opened with MODE_MULTI_PROCESS on Honeycomb
 * and later and MODE_PRIVATE before that.
 */
package tv.lanlelia.fitness.provider.prefs;

import android.content.Context;
import android.os.Build;

import tv.lanlelia.fitness.provider.dal.prefs.PrefsHelper;

public class GlobalPrefsModule {
    private static int getPrefsMode() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE;
    }

    public PrefsHelper provideGlobalPrefs() {
        return new PrefsHelper("dalsaria_market_global_prefs", getPrefsMode());
    }

}
