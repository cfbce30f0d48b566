/*
 * Lazily loads and caches the signed-in user by reading the stored id from global prefs and
 * looking it up through the user component's DAO, falling back to User.USER_NOT_LOGIN.
 */
package tv.lanlelia.fitness.provider.logic.repository.user;

import com.dalsaria.xlog.XLog;

import tv.lanlelia.fitness.provider.dal.db.model.User;
import tv.lanlelia.fitness.provider.session.AppSession;

public class CurrentUserCache {

    private static final String TAG = CurrentUserCache.class.getSimpleName();

    /**
     * volatile lets the unlocked first check in getUser see a user assigned by another thread
     * inside the lock.
     */
    private volatile User user;

    public User getUser() {
        if (user == null) {
            synchronized (this) {
                if (user == null) {
                    try {
                        AppSession appSession = AppSession.getInstance();
                        Long userId = appSession.appComponent.getGlobalPrefs().getLong("PREFS_GLOBAL_USER_ID", 9999999L);
                        // An absent id yields the same default passed to getLong, so the DAO
                        // lookup is skipped and the fallback below is cached.
                        if (userId != 9999999L) {
                            user = appSession.userComponent.getUserDao().findByUserId(userId);
                        }
                    } catch (Exception e) {
                        XLog.error(TAG, e);
                    }
                    // From here the field stays non-null until clear() runs, so a later sign-in is
                    // picked up only after clear().
                    if (user == null) {
                        user = User.USER_NOT_LOGIN;
                    }
                }
            }
        }

        return user;
    }

    public void clear() {
        user = null;
    }

}
