/*
 * Wraps one SharedPreferences file from the application context. It holds a single editor whose
 * chained puts are stored when commit is called; the getters read the file directly.
 */
package tv.lanlelia.fitness.provider.dal.prefs;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import tv.lanlelia.fitness.provider.session.AppSession;

public class PrefsHelper {

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    @SuppressLint("CommitPrefEdits")
    public PrefsHelper(String fileName, int mode) {
        this.prefs = AppSession.getInstance().getApplication().getSharedPreferences(fileName, mode);
        // The editor is created once here and reused for every put and commit on this helper.
        this.editor = prefs.edit();
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void commit() {
        // Writes synchronously; the boolean result of commit is discarded.
        editor.commit();
    }

    public PrefsHelper putLong(String key, long value) {
        editor.putLong(key, value);
        return this;
    }

    public PrefsHelper putString(String key, String value) {
        editor.putString(key, value);
        return this;
    }

}
