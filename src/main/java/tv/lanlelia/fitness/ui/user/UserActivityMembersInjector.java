/*
 * Injects UserActivity's presenter field from a Provider<UserPresenter>, asking the provider once
 * per injectMembers call; create is a static factory that calls the constructor.
 */
package tv.lanlelia.fitness.ui.user;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserActivityMembersInjector implements MembersInjector<UserActivity> {
  private final Provider<UserPresenter> presenterProvider;

  public UserActivityMembersInjector(Provider<UserPresenter> presenterProvider) {
    // The assert runs only when the JVM has assertions enabled; otherwise a null provider is
    // accepted and fails later in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserActivity> create(
      Provider<UserPresenter> presenterProvider) {
    return new UserActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserActivity instance) {
    // A null activity is rejected with an explicit NullPointerException before the provider is
    // used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
