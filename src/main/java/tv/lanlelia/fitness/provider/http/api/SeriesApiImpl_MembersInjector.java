/*
 * Dagger member injector that writes a RequestFactory from its provider into the client field of a
 * SeriesApi instance.
 */
package tv.lanlelia.fitness.provider.http.api;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.mirezo.net.http.model.request.RequestFactory;

public final class SeriesApiImpl_MembersInjector implements MembersInjector<SeriesApi> {
  private final Provider<RequestFactory> requestFactoryProvider;

  public SeriesApiImpl_MembersInjector(Provider<RequestFactory> requestFactoryProvider) {
    assert requestFactoryProvider != null;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  /**
   * Wraps the provider without calling it.
   */
  public static MembersInjector<SeriesApi> create(Provider<RequestFactory> requestFactoryProvider) {
    return new SeriesApiImpl_MembersInjector(requestFactoryProvider);
  }

  @Override
  public void injectMembers(SeriesApi instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A null target is rejected above before any provider is touched; get() runs once per
    // injection.
    instance.client = requestFactoryProvider.get();
  }
}
