/*
 * Saves and reads the signed-in user's id and unique code under fixed keys in a PrefsHelper; the
 * constructor passes this object to the app component's register call, and nothing in this class
 * assigns prefs otherwise.
 */
package tv.lanlelia.fitness.provider.http.api;

import tv.lanlelia.fitness.provider.dal.db.model.User;
import tv.lanlelia.fitness.provider.dal.prefs.PrefsHelper;
import tv.lanlelia.fitness.provider.logic.repository.api.PrefsStore;
import tv.lanlelia.fitness.provider.logic.repository.base.BaseRepository;

public class PrefsStoreImpl extends BaseRepository implements PrefsStore {

    PrefsHelper prefs;

    public PrefsStoreImpl() {
        getAppComponent().register(this);
    }

    @Override
    public void saveUserId(Long userId) {
        prefs.putLong("PREFS_GLOBAL_USER_ID", userId).commit();
    }

    @Override
    public void saveUniqueCode(String uniqueCode) {
        prefs.putString("PREFS_GLOBAL_UNIQUE_CODE", uniqueCode).commit();
    }

    @Override
    public Long getUserId() {
        // Returns User.USER_NOT_LOGIN_USER_ID when no id is stored; CurrentUserCache and
        // UserPrefsModule read this same key.
        return prefs.getLong("PREFS_GLOBAL_USER_ID", User.USER_NOT_LOGIN_USER_ID);
    }

    @Override
    public String getUniqueCode() {
        return prefs.getString("PREFS_GLOBAL_UNIQUE_CODE", "");
    }
}
