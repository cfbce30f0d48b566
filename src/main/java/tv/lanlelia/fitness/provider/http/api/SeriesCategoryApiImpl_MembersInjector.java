/*
 * Dagger member injector that fills SeriesCategoryApiImpl's package-private client field from a
 * RequestFactory provider.
 */
package tv.lanlelia.fitness.provider.http.api;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.mirezo.net.http.model.request.RequestFactory;

public final class SeriesCategoryApiImpl_MembersInjector implements MembersInjector<SeriesCategoryApiImpl> {
  private final Provider<RequestFactory> requestFactoryProvider;

  public SeriesCategoryApiImpl_MembersInjector(Provider<RequestFactory> requestFactoryProvider) {
    assert requestFactoryProvider != null;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  /**
   * Static factory; it stores the provider and defers every get() to injectMembers.
   */
  public static MembersInjector<SeriesCategoryApiImpl> create(
      Provider<RequestFactory> requestFactoryProvider) {
    return new SeriesCategoryApiImpl_MembersInjector(requestFactoryProvider);
  }

  @Override
  public void injectMembers(SeriesCategoryApiImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigning the field directly needs client to stay non-private and in this package.
    instance.client = requestFactoryProvider.get();
  }
}
