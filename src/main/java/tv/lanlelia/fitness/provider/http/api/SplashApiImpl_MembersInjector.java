package tv.lanlelia.fitness.provider.http.api;

import a.a_2;

import com.mirezo.net.http.model.request.c_2;

public final class SplashApiImpl_MembersInjector implements a_2<SplashApiImpl> {
  private final javax.a.a_2<c_2> requestFactoryProvider;

  public SplashApiImpl_MembersInjector(javax.a.a_2<c_2> requestFactoryProvider) {
    assert requestFactoryProvider != null;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  public static a_2<SplashApiImpl> create(javax.a.a_2<c_2> requestFactoryProvider) {
    return new SplashApiImpl_MembersInjector(requestFactoryProvider);
  }

  /**
   * A null instance is rejected with an NPE before the provider is used.
   */
  @Override
  public void a(SplashApiImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // client is the only field set for SplashApiImpl.
    instance.client = requestFactoryProvider.a();
  }
}
