/*
 * Sets a MyTrainingApi's client field from the stored RequestFactory provider when injectMembers
 * runs, throwing NullPointerException for a null target. create just calls the constructor.
 */
package tv.lanlelia.fitness.provider.http.api;

import com.mirezo.net.http.model.request.RequestFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyTrainingApiInjector implements MembersInjector<MyTrainingApi> {
  private final Provider<RequestFactory> clientProvider;

  public MyTrainingApiInjector(Provider<RequestFactory> clientProvider) {
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  public static MembersInjector<MyTrainingApi> create(Provider<RequestFactory> clientProvider) {
    return new MyTrainingApiInjector(clientProvider);
  }

  @Override
  public void injectMembers(MyTrainingApi instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One get() per injected object; sharing of the RequestFactory is decided by the provider, not
    // here.
    instance.client = clientProvider.get();
  }
}
