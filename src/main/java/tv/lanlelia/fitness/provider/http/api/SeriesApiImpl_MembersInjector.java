package tv.lanlelia.fitness.provider.http.api;

import a.a_2;

import com.mirezo.net.http.model.request.c_2;

public final class SeriesApiImpl_MembersInjector implements a_2<SeriesApiImpl> {
  private final javax.a.a_2<c_2> requestFactoryProvider;

  public SeriesApiImpl_MembersInjector(javax.a.a_2<c_2> requestFactoryProvider) {
    assert requestFactoryProvider != null;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  public static a_2<SeriesApiImpl> create(javax.a.a_2<c_2> requestFactoryProvider) {
    return new SeriesApiImpl_MembersInjector(requestFactoryProvider);
  }

  /**
   * A null instance is rejected before the provider is asked for anything.
   */
  @Override
  public void a(SeriesApiImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The client is fetched from the provider on every injection.
    instance.client = requestFactoryProvider.a();
  }
}
