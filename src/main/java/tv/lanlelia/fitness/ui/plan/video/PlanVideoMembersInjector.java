/*
 * Fills the service field of a PlanVideoPresenter from a Provider of PlanVideoApi. The provider is
 * kept from construction, and each injectMembers call asks it again, so a presenter gets whatever
 * instance the provider hands out at that moment.
 */
package tv.lanlelia.fitness.ui.plan.video;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.lanlelia.fitness.provider.logic.repository.api.PlanVideoApi;

public final class PlanVideoMembersInjector
    implements MembersInjector<PlanVideoPresenter> {
  private final Provider<PlanVideoApi> serviceProvider;

  public PlanVideoMembersInjector(Provider<PlanVideoApi> serviceProvider) {
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public void injectMembers(PlanVideoPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.service = serviceProvider.get();
  }

  public static MembersInjector<PlanVideoPresenter> create(
      Provider<PlanVideoApi> serviceProvider) {
    return new PlanVideoMembersInjector(serviceProvider);
  }
}
