/*
 * Assigns a RequestFactory from the stored provider to a PlanListApi's client field on each
 * injectMembers call. It throws NullPointerException when the target is null.
 */
package tv.lanlelia.fitness.provider.http.api;

import com.mirezo.net.http.model.request.RequestFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlanListApiInjector implements MembersInjector<PlanListApi> {
  private final Provider<RequestFactory> clientProvider;

  public PlanListApiInjector(Provider<RequestFactory> clientProvider) {
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  public static MembersInjector<PlanListApi> create(Provider<RequestFactory> clientProvider) {
    return new PlanListApiInjector(clientProvider);
  }

  @Override
  public void injectMembers(PlanListApi instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The value comes straight from the provider's get(), once per injected object.
    instance.client = clientProvider.get();
  }
}
