/*
 * Sets SeriesVideoActivity's presenter field from a Provider, following Dagger's MembersInjector
 * contract. Each injectMembers call takes a new get() from the provider, so whether activities
 * share a presenter depends on what the provider returns.
 */
package tv.lanlelia.fitness.ui.series.video;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SeriesVideoActivityInjector implements MembersInjector<SeriesVideoActivity> {
  private final Provider<SeriesVideoPresenter> presenterProvider;

  public SeriesVideoActivityInjector(Provider<SeriesVideoPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SeriesVideoActivity> create(
      Provider<SeriesVideoPresenter> presenterProvider) {
    return new SeriesVideoActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SeriesVideoActivity instance) {
    // A null target fails here before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the package-private field directly, which is why the injector must sit in the same
    // package as the activity.
    instance.presenter = presenterProvider.get();
  }
}
