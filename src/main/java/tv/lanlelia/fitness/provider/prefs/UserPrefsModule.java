/*
 * Builds a PrefsHelper whose file name ends with AppSession's identity for the user id currently
 * stored in global prefs, using the same mode rule as the global prefs.
 */
package tv.lanlelia.fitness.provider.prefs;

import android.content.Context;
import android.os.Build;

import tv.lanlelia.fitness.provider.dal.db.model.User;
import tv.lanlelia.fitness.provider.dal.prefs.PrefsHelper;
import tv.lanlelia.fitness.provider.session.AppSession;

public class UserPrefsModule {
    private static int getPrefsMode() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE;
    }

    public PrefsHelper provideUserPrefs() {
        // With no stored id, identity receives User.USER_NOT_LOGIN_USER_ID; the id is read anew on
        // each call, so a changed user only takes effect when prefs are provided again.
        Long userId = AppSession.getInstance().appComponent.getGlobalPrefs().getLong("PREFS_GLOBAL_USER_ID", User.USER_NOT_LOGIN_USER_ID);
        return new PrefsHelper("dalsaria_market_user_prefs_" + AppSession.getInstance().identity(userId), getPrefsMode());
    }

}
