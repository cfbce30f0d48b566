/*
 * Builds the CacheManager as a UserSessionImpl keyed by the current user's identity. It reads the
 * stored user id from global prefs, maps it through AppSession.identity, and hashes that string
 * with DigestUtils.md5.
 */
package tv.lanlelia.fitness.provider.app.di.session;

import tv.lanlelia.fitness.provider.session.AppSession;
import tv.lanlelia.fitness.provider.dal.cache.CacheManager;
import tv.lanlelia.fitness.provider.dal.session.UserSessionImpl;
import tv.lanlelia.fitness.provider.dal.digest.DigestUtils;
import tv.lanlelia.fitness.provider.dal.db.model.User;

public class SessionModule {
    CacheManager provideSession() {
        final AppSession session = AppSession.getInstance();
        // 9999999 is used when no user id has been stored yet
        Long uid = session.appComponent.getGlobalPrefs().getLong("PREFS_GLOBAL_USER_ID", User.USER_NOT_LOGIN_USER_ID);
        return new UserSessionImpl(DigestUtils.md5(String.valueOf(AppSession.getInstance().identity(uid))));
    }
}
