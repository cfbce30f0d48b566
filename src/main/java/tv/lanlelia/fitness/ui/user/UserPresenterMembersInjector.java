package tv.lanlelia.fitness.ui.user;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.lanlelia.fitness.provider.logic.repository.api.PrefsStore;
import tv.lanlelia.fitness.provider.logic.repository.api.UserApi;

/**
 * Fills the repository fields of UserPresenter. dataRepositoryProvider supplies the PrefsStore and
 * userRepositoryProvider supplies the UserApi.
 */
public final class UserPresenterMembersInjector implements MembersInjector<UserPresenter> {
  private final Provider<PrefsStore> dataRepositoryProvider;

  private final Provider<UserApi> userRepositoryProvider;

  public UserPresenterMembersInjector(
      Provider<PrefsStore> dataRepositoryProvider,
      Provider<UserApi> userRepositoryProvider) {
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public void injectMembers(UserPresenter instance) {
    // A null instance fails here with an explicit message rather than later on field access.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // dataRepositoryProvider is asked twice: once for userRepository and once for
    // accountRepository.
    instance.userRepository = dataRepositoryProvider.get();
    instance.dataRepository = userRepositoryProvider.get();
    instance.accountRepository = dataRepositoryProvider.get();
  }

  public static MembersInjector<UserPresenter> create(
      Provider<PrefsStore> dataRepositoryProvider,
      Provider<UserApi> userRepositoryProvider) {
    return new UserPresenterMembersInjector(dataRepositoryProvider, userRepositoryProvider);
  }
}
