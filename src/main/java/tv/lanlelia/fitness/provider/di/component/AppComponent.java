package tv.lanlelia.fitness.provider.di.component;

import tv.lanlelia.fitness.provider.http.api.PrefsStoreImpl;
import tv.lanlelia.fitness.provider.dal.prefs.PrefsHelper;

/**
 * register fills a PrefsStoreImpl's dependencies; getApiClient returns the PrefsHelper.
 */
public interface AppComponent {
    void register(PrefsStoreImpl configHolder);
    PrefsHelper getApiClient();
}
