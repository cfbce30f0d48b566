/*
 * Sets a PlanVideoApi's client field from the stored RequestFactory provider on each injectMembers
 * call, throwing NullPointerException for a null target. create only wraps the constructor.
 */
package tv.lanlelia.fitness.provider.http.api;

import com.mirezo.net.http.model.request.RequestFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlanVideoApiInjector implements MembersInjector<PlanVideoApi> {
  private final Provider<RequestFactory> clientProvider;

  public PlanVideoApiInjector(Provider<RequestFactory> clientProvider) {
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  public static MembersInjector<PlanVideoApi> create(Provider<RequestFactory> clientProvider) {
    return new PlanVideoApiInjector(clientProvider);
  }

  @Override
  public void injectMembers(PlanVideoApi instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get() happens per injection; whether the result is shared depends on the provider.
    instance.client = clientProvider.get();
  }
}
