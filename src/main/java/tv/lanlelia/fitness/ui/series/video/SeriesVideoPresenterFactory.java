/*
 * Builds a SeriesVideoPresenter in two steps. The constructor receives the view from viewProvider,
 * then membersInjector fills the repository field. Every get() call makes a new presenter.
 */
package tv.lanlelia.fitness.ui.series.video;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.dalsaria.lifecycle.feedback.FeedbackView;

import javax.inject.Provider;

public final class SeriesVideoPresenterFactory implements Factory<SeriesVideoPresenter> {
  private final MembersInjector<SeriesVideoPresenter> membersInjector;

  private final Provider<FeedbackView> viewProvider;

  public SeriesVideoPresenterFactory(MembersInjector<SeriesVideoPresenter> membersInjector,
      Provider<FeedbackView> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public SeriesVideoPresenter get() {
    // Construction must come first so the injector has an instance to fill, and the object
    // returned is the one injectMembers hands back.
    return MembersInjectors.injectMembers(membersInjector, new SeriesVideoPresenter(viewProvider.get()));
  }

  public static Factory<SeriesVideoPresenter> create(
      MembersInjector<SeriesVideoPresenter> membersInjector, Provider<FeedbackView> viewProvider) {
    // Static shortcut to the constructor with the same arguments.
    return new SeriesVideoPresenterFactory(membersInjector, viewProvider);
  }

}
