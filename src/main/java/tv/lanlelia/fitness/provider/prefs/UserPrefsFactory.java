package tv.lanlelia.fitness.provider.prefs;

import a.a.b_2;
import a.a.d_2;

import tv.lanlelia.fitness.provider.dal.prefs.PrefsHelper;

public final class UserPrefsFactory implements b_2<PrefsHelper> {
  private final UserPrefsModule module;

  public UserPrefsFactory(UserPrefsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PrefsHelper a() {
    return provideUserPrefs();
  }

  public static b_2<PrefsHelper> create(UserPrefsModule module) {
    return new UserPrefsFactory(module);
  }

  /**
   * Nothing is cached: each call re-reads the saved user id through the module and builds a new
   * PrefsHelper.
   */
  public PrefsHelper provideUserPrefs() {
    return d_2.a(module.provideUserPrefs(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
