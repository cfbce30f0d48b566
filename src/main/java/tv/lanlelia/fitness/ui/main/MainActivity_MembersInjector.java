package tv.lanlelia.fitness.ui.main;

import a.a_2;

public final class MainActivity_MembersInjector implements a_2<MainActivity> {
  private final javax.a.a_2<MainPresenter> presenterProvider;

  public MainActivity_MembersInjector(javax.a.a_2<MainPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static a_2<MainActivity> create(
      javax.a.a_2<MainPresenter> presenterProvider) {
    return new MainActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void a(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.a();
  }
}
