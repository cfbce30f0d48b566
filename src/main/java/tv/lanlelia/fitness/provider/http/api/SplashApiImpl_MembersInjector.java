/*
 * Dagger member injector that sets SplashApiImpl's client field from a RequestFactory provider,
 * rejecting a null target with a NullPointerException before touching the provider.
 */
package tv.lanlelia.fitness.provider.http.api;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.mirezo.net.http.model.request.RequestFactory;

public final class SplashApiImpl_MembersInjector implements MembersInjector<SplashApiImpl> {
  private final Provider<RequestFactory> requestFactoryProvider;

  public SplashApiImpl_MembersInjector(Provider<RequestFactory> requestFactoryProvider) {
    assert requestFactoryProvider != null;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  public static MembersInjector<SplashApiImpl> create(Provider<RequestFactory> requestFactoryProvider) {
    return new SplashApiImpl_MembersInjector(requestFactoryProvider);
  }

  @Override
  public void injectMembers(SplashApiImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One get() per injection; the field is written directly, so it must remain package-visible.
    instance.client = requestFactoryProvider.get();
  }
}
