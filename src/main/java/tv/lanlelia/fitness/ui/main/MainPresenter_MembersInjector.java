package tv.lanlelia.fitness.ui.main;

import a.a_2;

import tv.lanlelia.fitness.provider.logic.repository.api.MainApi;
import tv.lanlelia.fitness.provider.logic.repository.api.PrefsStore;
import tv.lanlelia.fitness.provider.logic.repository.api.UserApi;

public final class MainPresenter_MembersInjector implements a_2<MainPresenter> {
  private final javax.a.a_2<MainApi> appRepositoryProvider;

  private final javax.a.a_2<UserApi> userRepositoryProvider;

  private final javax.a.a_2<PrefsStore> sessionStoreProvider;

  public MainPresenter_MembersInjector(
      javax.a.a_2<MainApi> appRepositoryProvider,
      javax.a.a_2<UserApi> userRepositoryProvider,
      javax.a.a_2<PrefsStore> sessionStoreProvider) {
    assert appRepositoryProvider != null;
    this.appRepositoryProvider = appRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert sessionStoreProvider != null;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static a_2<MainPresenter> create(
      javax.a.a_2<MainApi> appRepositoryProvider,
      javax.a.a_2<UserApi> userRepositoryProvider,
      javax.a.a_2<PrefsStore> sessionStoreProvider) {
    return new MainPresenter_MembersInjector(
        appRepositoryProvider, userRepositoryProvider, sessionStoreProvider);
  }

  @Override
  public void a(MainPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appRepository = appRepositoryProvider.a();
    instance.userRepository = userRepositoryProvider.a();
    instance.sessionStore = sessionStoreProvider.a();
  }
}
