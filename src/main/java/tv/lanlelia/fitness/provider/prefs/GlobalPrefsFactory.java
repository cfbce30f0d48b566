package tv.lanlelia.fitness.provider.prefs;

import a.a.b_2;
import a.a.d_2;

import tv.lanlelia.fitness.provider.dal.prefs.PrefsHelper;

public final class GlobalPrefsFactory implements b_2<PrefsHelper> {
  private final GlobalPrefsModule module;

  public GlobalPrefsFactory(GlobalPrefsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PrefsHelper a() {
    return provideGlobalPrefs();
  }

  public static b_2<PrefsHelper> create(GlobalPrefsModule module) {
    return new GlobalPrefsFactory(module);
  }

  /**
   * Each call goes back to the module, which builds a new PrefsHelper every time, so nothing is
   * shared here.
   */
  public PrefsHelper provideGlobalPrefs() {
    return d_2.a(module.provideGlobalPrefs(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
