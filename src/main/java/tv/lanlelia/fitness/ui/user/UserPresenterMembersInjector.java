/*
 * Sets the three dependency fields of a UserPresenter from two providers after the presenter has
 * been built. The PrefsStore provider feeds both sessionStore and accountRepository. A null
 * instance is rejected with NullPointerException before any provider is asked.
 */
package tv.lanlelia.fitness.ui.user;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.lanlelia.fitness.provider.logic.repository.api.PrefsStore;
import tv.lanlelia.fitness.provider.logic.repository.api.UserApi;

/**
 * Fills the repository fields of UserPresenter.
 */
public final class UserPresenterMembersInjector implements MembersInjector<UserPresenter> {
  private final Provider<PrefsStore> sessionStoreProvider;

  private final Provider<UserApi> userRepositoryProvider;

  public UserPresenterMembersInjector(
      Provider<PrefsStore> sessionStoreProvider,
      Provider<UserApi> userRepositoryProvider) {
    assert sessionStoreProvider != null;
    this.sessionStoreProvider = sessionStoreProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public void injectMembers(UserPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // sessionStoreProvider is asked twice: once for sessionStore and once for
    // accountRepository.
    instance.sessionStore = sessionStoreProvider.get();
    // Whether sessionStore and accountRepository end up with the same object depends on how
    // sessionStoreProvider is scoped; this code only calls get() once for each.
    instance.userRepository = userRepositoryProvider.get();
    instance.accountRepository = sessionStoreProvider.get();
  }

  /**
   * Static entry point that does nothing beyond calling the constructor.
   */
  public static MembersInjector<UserPresenter> create(
      Provider<PrefsStore> sessionStoreProvider,
      Provider<UserApi> userRepositoryProvider) {
    return new UserPresenterMembersInjector(sessionStoreProvider, userRepositoryProvider);
  }
}
