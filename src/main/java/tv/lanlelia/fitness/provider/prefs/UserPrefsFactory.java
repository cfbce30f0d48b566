/*
 * Dagger factory that asks UserPrefsModule for a new per-user PrefsHelper on every get(), so the
 * file chosen reflects the user id stored at that call.
 */
package tv.lanlelia.fitness.provider.prefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.lanlelia.fitness.provider.dal.prefs.PrefsHelper;

public final class UserPrefsFactory implements Factory<PrefsHelper> {
  private final UserPrefsModule module;

  public UserPrefsFactory(UserPrefsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PrefsHelper get() {
    return provideUserPrefs();
  }

  public static Factory<PrefsHelper> create(UserPrefsModule module) {
    return new UserPrefsFactory(module);
  }

  public PrefsHelper provideUserPrefs() {
    // A null from the module is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideUserPrefs(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
