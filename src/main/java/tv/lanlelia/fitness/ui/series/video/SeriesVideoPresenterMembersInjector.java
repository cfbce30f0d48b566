/*
 * Supplies SeriesVideoPresenter's repository field from a Provider of PlanVideoApi, the step that
 * SeriesVideoPresenterFactory runs right after constructing the presenter.
 */
package tv.lanlelia.fitness.ui.series.video;

import dagger.MembersInjector;
import javax.inject.Provider;

import tv.lanlelia.fitness.provider.logic.repository.api.PlanVideoApi;

public final class SeriesVideoPresenterMembersInjector implements MembersInjector<SeriesVideoPresenter> {
  private final Provider<PlanVideoApi> repositoryProvider;

  public SeriesVideoPresenterMembersInjector(Provider<PlanVideoApi> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SeriesVideoPresenter> create(Provider<PlanVideoApi> repositoryProvider) {
    return new SeriesVideoPresenterMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(SeriesVideoPresenter instance) {
    // A null target fails here before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field assignment, so the injector must stay in the presenter's package.
    instance.repository = repositoryProvider.get();
  }
}
