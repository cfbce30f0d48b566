package tv.lanlelia.fitness.provider.http.api;

import com.mirezo.net.http.model.request.c_2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns PlanApi.client from the provider. It throws NullPointerException for a null target.
 */
public final class PlanApiInjector implements MembersInjector<PlanApi> {
  private final Provider<c_2> clientProvider;

  public PlanApiInjector(Provider<c_2> clientProvider) {
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  public static MembersInjector<PlanApi> create(Provider<c_2> clientProvider) {
    return new PlanApiInjector(clientProvider);
  }

  @Override
  public void injectMembers(PlanApi instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.client = clientProvider.get();
  }
}
