package tv.lanlelia.fitness.provider.di.component;

import tv.lanlelia.fitness.provider.http.api.PrefsStoreImpl;
import tv.lanlelia.fitness.provider.dal.prefs.PrefsHelper;

/**
 * register fills a PrefsStoreImpl's dependencies; getGlobalPrefs returns the global prefs.
 */
public interface AppComponent {
    void register(PrefsStoreImpl prefsStore);
    PrefsHelper getGlobalPrefs();
}
