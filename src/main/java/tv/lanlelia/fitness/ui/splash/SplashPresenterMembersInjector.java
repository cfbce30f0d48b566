/*
 * Supplies SplashPresenter's repository field from a Provider of SplashApi. SplashPresenterFactory
 * runs it right after constructing each presenter.
 */
package tv.lanlelia.fitness.ui.splash;

import dagger.MembersInjector;
import javax.inject.Provider;

import tv.lanlelia.fitness.provider.logic.repository.api.SplashApi;

public final class SplashPresenterMembersInjector implements MembersInjector<SplashPresenter> {
  private final Provider<SplashApi> repositoryProvider;

  public SplashPresenterMembersInjector(Provider<SplashApi> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SplashPresenter> create(Provider<SplashApi> repositoryProvider) {
    return new SplashPresenterMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    // A null target fails here before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct assignment to a package-private field.
    instance.repository = repositoryProvider.get();
  }
}
