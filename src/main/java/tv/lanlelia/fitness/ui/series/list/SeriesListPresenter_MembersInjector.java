/*
 * Fills the repository field of a SeriesListPresenter from a provider. The presenter factory
 * applies it right after construction, so repository is set before loadSeries can run on a
 * returned presenter. A null target throws a NullPointerException.
 */
package tv.lanlelia.fitness.ui.series.list;

import dagger.MembersInjector;
import javax.inject.Provider;
import tv.lanlelia.fitness.provider.logic.repository.api.SeriesCategoryApi;

public final class SeriesListPresenter_MembersInjector implements MembersInjector<SeriesListPresenter> {
  private final Provider<SeriesCategoryApi> repositoryProvider;

  public SeriesListPresenter_MembersInjector(
      Provider<SeriesCategoryApi> repositoryProvider) {
    // Checked only when assertions are enabled.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(SeriesListPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }

  public static MembersInjector<SeriesListPresenter> create(
      Provider<SeriesCategoryApi> repositoryProvider) {
    return new SeriesListPresenter_MembersInjector(repositoryProvider);
  }
}
