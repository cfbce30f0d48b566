/*
 * Assigns a RequestFactory from the stored provider to a ModulesApi's client field on each
 * injectMembers call. A null target is rejected with NullPointerException, and create is only a
 * static shortcut to the constructor.
 */
package tv.lanlelia.fitness.provider.http.api;

import com.mirezo.net.http.model.request.RequestFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModulesApiInjector implements MembersInjector<ModulesApi> {
  private final Provider<RequestFactory> clientProvider;

  public ModulesApiInjector(Provider<RequestFactory> clientProvider) {
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  public static MembersInjector<ModulesApi> create(Provider<RequestFactory> clientProvider) {
    return new ModulesApiInjector(clientProvider);
  }

  @Override
  public void injectMembers(ModulesApi instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called once per injection, so whether several ModulesApi objects share one
    // RequestFactory depends on the provider that was passed in.
    instance.client = clientProvider.get();
  }
}
