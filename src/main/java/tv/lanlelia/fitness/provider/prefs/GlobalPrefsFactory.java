/*
 * Dagger factory that builds the global PrefsHelper by calling the module on every get(); since
 * the module constructs a new PrefsHelper each time, nothing is cached here.
 */
package tv.lanlelia.fitness.provider.prefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.lanlelia.fitness.provider.dal.prefs.PrefsHelper;

public final class GlobalPrefsFactory implements Factory<PrefsHelper> {
  private final GlobalPrefsModule module;

  public GlobalPrefsFactory(GlobalPrefsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PrefsHelper get() {
    return provideGlobalPrefs();
  }

  public static Factory<PrefsHelper> create(GlobalPrefsModule module) {
    return new GlobalPrefsFactory(module);
  }

  public PrefsHelper provideGlobalPrefs() {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideGlobalPrefs(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
