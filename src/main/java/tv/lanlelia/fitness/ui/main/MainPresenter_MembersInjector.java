/*
 * Sets MainPresenter's three package-private dependencies from their providers: the main API, the
 * user API and the prefs store. MainPresenter_Factory calls it right after building the presenter,
 * so the fields are set before any load method runs. A null presenter raises a
 * NullPointerException. The provider null checks are asserts and run only when assertions are
 * enabled.
 */
package tv.lanlelia.fitness.ui.main;

import dagger.MembersInjector;
import javax.inject.Provider;

import tv.lanlelia.fitness.provider.logic.repository.api.MainApi;
import tv.lanlelia.fitness.provider.logic.repository.api.PrefsStore;
import tv.lanlelia.fitness.provider.logic.repository.api.UserApi;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  private final Provider<MainApi> appRepositoryProvider;

  private final Provider<UserApi> userRepositoryProvider;

  private final Provider<PrefsStore> sessionStoreProvider;

  public MainPresenter_MembersInjector(
      Provider<MainApi> appRepositoryProvider,
      Provider<UserApi> userRepositoryProvider,
      Provider<PrefsStore> sessionStoreProvider) {
    assert appRepositoryProvider != null;
    this.appRepositoryProvider = appRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert sessionStoreProvider != null;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<MainPresenter> create(
      Provider<MainApi> appRepositoryProvider,
      Provider<UserApi> userRepositoryProvider,
      Provider<PrefsStore> sessionStoreProvider) {
    return new MainPresenter_MembersInjector(
        appRepositoryProvider, userRepositoryProvider, sessionStoreProvider);
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per injected presenter; whether it returns a shared or a fresh
    // instance depends on how it is bound.
    instance.appRepository = appRepositoryProvider.get();
    instance.userRepository = userRepositoryProvider.get();
    instance.sessionStore = sessionStoreProvider.get();
  }
}
