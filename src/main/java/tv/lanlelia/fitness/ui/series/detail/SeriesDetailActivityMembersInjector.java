/*
 * Sets the presenter field of a SeriesDetailActivity from a Provider of SeriesDetailPresenter.
 * Each injectMembers call takes a new value from the provider, and a null activity throws a
 * NullPointerException before anything is set.
 */
package tv.lanlelia.fitness.ui.series.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeriesDetailActivityMembersInjector
    implements MembersInjector<SeriesDetailActivity> {
  private final Provider<SeriesDetailPresenter> presenterProvider;

  public SeriesDetailActivityMembersInjector(Provider<SeriesDetailPresenter> presenterProvider) {
    // The null check is an assert, so it runs only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SeriesDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<SeriesDetailActivity> create(
      Provider<SeriesDetailPresenter> presenterProvider) {
    return new SeriesDetailActivityMembersInjector(presenterProvider);
  }
}
