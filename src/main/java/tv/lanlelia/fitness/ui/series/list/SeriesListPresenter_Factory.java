/*
 * Creates a new SeriesListPresenter on every get(). It takes a FeedbackView from the provider and
 * passes it to the package-private constructor. The members injector then sets the repository
 * field before the presenter is returned.
 */
package tv.lanlelia.fitness.ui.series.list;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.dalsaria.lifecycle.feedback.FeedbackView;

import javax.inject.Provider;

public final class SeriesListPresenter_Factory implements Factory<SeriesListPresenter> {
  private final MembersInjector<SeriesListPresenter> membersInjector;

  private final Provider<FeedbackView> viewProvider;

  public SeriesListPresenter_Factory(
      MembersInjector<SeriesListPresenter> membersInjector,
      Provider<FeedbackView> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public SeriesListPresenter get() {
    return createPresenter();
  }

  public SeriesListPresenter createPresenter() {
    // The constructor casts the view, so the provider must supply a SeriesListContract.View;
    // repository is still unset while the constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector, new SeriesListPresenter(viewProvider.get()));
  }

  public static Factory<SeriesListPresenter> create(
      MembersInjector<SeriesListPresenter> membersInjector,
      Provider<FeedbackView> viewProvider) {
    return new SeriesListPresenter_Factory(membersInjector, viewProvider);
  }
}
