/*
 * Gives a PlanApi its client by calling the stored RequestFactory provider inside injectMembers. A
 * null target raises NullPointerException, and create is a static wrapper around the constructor.
 */
package tv.lanlelia.fitness.provider.http.api;

import com.mirezo.net.http.model.request.RequestFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlanApiInjector implements MembersInjector<PlanApi> {
  private final Provider<RequestFactory> clientProvider;

  public PlanApiInjector(Provider<RequestFactory> clientProvider) {
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  public static MembersInjector<PlanApi> create(Provider<RequestFactory> clientProvider) {
    return new PlanApiInjector(clientProvider);
  }

  @Override
  public void injectMembers(PlanApi instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only client is assigned; get() is called once per injectMembers call.
    instance.client = clientProvider.get();
  }
}
