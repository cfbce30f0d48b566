/*
 * Writes a SeriesListPresenter from its provider into the presenter field of a SeriesListActivity.
 * Each call asks the provider again, and a null activity is rejected with a NullPointerException.
 */
package tv.lanlelia.fitness.ui.series.list;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SeriesListActivity_MembersInjector implements MembersInjector<SeriesListActivity> {
  private final Provider<SeriesListPresenter> presenterProvider;

  public SeriesListActivity_MembersInjector(
      Provider<SeriesListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SeriesListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // presenter has no access modifier in SeriesListActivity, so this class in the same package
    // can write it.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<SeriesListActivity> create(
      Provider<SeriesListPresenter> presenterProvider) {
    return new SeriesListActivity_MembersInjector(presenterProvider);
  }
}
