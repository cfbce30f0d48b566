/*
 * Sets SplashActivity's presenter field from a Provider, following Dagger's MembersInjector
 * contract. Each injectMembers call takes a fresh value from provider.get().
 */
package tv.lanlelia.fitness.ui.splash;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SplashActivityInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresenter> presenterProvider;

  public SplashActivityInjector(Provider<SplashPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<SplashPresenter> presenterProvider) {
    return new SplashActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A null target fails here before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Package-private field, so the injector must stay in the same package.
    instance.presenter = presenterProvider.get();
  }
}
