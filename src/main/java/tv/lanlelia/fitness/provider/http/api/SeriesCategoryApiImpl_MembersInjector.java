package tv.lanlelia.fitness.provider.http.api;

import a.a_2;

import com.mirezo.net.http.model.request.c_2;

public final class SeriesCategoryApiImpl_MembersInjector implements a_2<SeriesCategoryApiImpl> {
  private final javax.a.a_2<c_2> requestFactoryProvider;

  public SeriesCategoryApiImpl_MembersInjector(javax.a.a_2<c_2> requestFactoryProvider) {
    assert requestFactoryProvider != null;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  public static a_2<SeriesCategoryApiImpl> create(
      javax.a.a_2<c_2> requestFactoryProvider) {
    return new SeriesCategoryApiImpl_MembersInjector(requestFactoryProvider);
  }

  /**
   * A null instance fails fast with an NPE before the provider is touched.
   */
  @Override
  public void a(SeriesCategoryApiImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This is the only field injected into SeriesCategoryApiImpl.
    instance.client = requestFactoryProvider.a();
  }
}
