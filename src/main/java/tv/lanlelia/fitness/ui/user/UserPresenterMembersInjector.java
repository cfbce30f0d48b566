package tv.lanlelia.fitness.ui.user;

import a.a_2;

import tv.lanlelia.fitness.provider.logic.repository.api.PrefsStore;
import tv.lanlelia.fitness.provider.logic.repository.api.UserApi;

/**
 * Fills the repository fields of UserPresenter. dataRepositoryProvider supplies the PrefsStore and
 * userRepositoryProvider supplies the UserApi.
 */
public final class UserPresenterMembersInjector implements a_2<UserPresenter> {
  private final javax.a.a_2<PrefsStore> dataRepositoryProvider;

  private final javax.a.a_2<UserApi> userRepositoryProvider;

  public UserPresenterMembersInjector(
      javax.a.a_2<PrefsStore> dataRepositoryProvider,
      javax.a.a_2<UserApi> userRepositoryProvider) {
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public void a(UserPresenter instance) {
    // A null instance fails here with an explicit message rather than later on field access.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // dataRepositoryProvider is asked twice: once for userRepository and once for
    // accountRepository.
    instance.userRepository = dataRepositoryProvider.a();
    instance.dataRepository = userRepositoryProvider.a();
    instance.accountRepository = dataRepositoryProvider.a();
  }

  public static a_2<UserPresenter> create(
      javax.a.a_2<PrefsStore> dataRepositoryProvider,
      javax.a.a_2<UserApi> userRepositoryProvider) {
    return new UserPresenterMembersInjector(dataRepositoryProvider, userRepositoryProvider);
  }
}
