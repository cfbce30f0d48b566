/*
 * Declares the single accessor through which dependants obtain the PrefsStore from the provider
 * layer.
 */
package tv.lanlelia.fitness.di.provider;

import tv.lanlelia.fitness.provider.logic.repository.api.PrefsStore;

/**
 * What the app component takes from the provider layer: the global preferences store.
 */
public interface ProviderComponent {

    PrefsStore prefsStore();
}
