package tv.lanlelia.fitness.provider.http.api;

import com.mirezo.net.http.model.request.c_2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns MyTrainingApi.client. It throws NullPointerException for a null target and queries the
 * provider once per injection.
 */
public final class MyTrainingApiInjector implements MembersInjector<MyTrainingApi> {
  private final Provider<c_2> clientProvider;

  public MyTrainingApiInjector(Provider<c_2> clientProvider) {
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  public static MembersInjector<MyTrainingApi> create(Provider<c_2> clientProvider) {
    return new MyTrainingApiInjector(clientProvider);
  }

  @Override
  public void injectMembers(MyTrainingApi instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.client = clientProvider.get();
  }
}
