/*
 * Fills the prefs field of a PrefsStoreImpl with a PrefsHelper taken from the stored provider each
 * time injectMembers runs. The static create method only wraps the constructor.
 */
package tv.lanlelia.fitness.provider.http.api;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.lanlelia.fitness.provider.dal.prefs.PrefsHelper;

public final class ConfigHolderInjector implements MembersInjector<PrefsStoreImpl> {
  private final Provider<PrefsHelper> prefsProvider;

  public ConfigHolderInjector(Provider<PrefsHelper> prefsProvider) {
    // The assert runs only when JVM assertions are enabled, so without them a null provider is
    // stored and fails at the first injectMembers call.
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<PrefsStoreImpl> create(Provider<PrefsHelper> prefsProvider) {
    return new ConfigHolderInjector(prefsProvider);
  }

  @Override
  public void injectMembers(PrefsStoreImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.prefs = prefsProvider.get();
  }
}
