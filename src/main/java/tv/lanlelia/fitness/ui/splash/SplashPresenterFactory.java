/*
 * Builds a SplashPresenter by constructing it with the view from viewProvider, then letting
 * membersInjector set its repository. Each get() returns a new presenter.
 */
package tv.lanlelia.fitness.ui.splash;

import com.dalsaria.lifecycle.feedback.FeedbackView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SplashPresenterFactory implements Factory<SplashPresenter> {
  private final MembersInjector<SplashPresenter> membersInjector;

  private final Provider<FeedbackView> viewProvider;

  public SplashPresenterFactory(MembersInjector<SplashPresenter> membersInjector,
      Provider<FeedbackView> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public SplashPresenter get() {
    // Construction comes first so the injector has an instance to fill, and the result is whatever
    // injectMembers returns.
    return MembersInjectors.injectMembers(membersInjector, new SplashPresenter(viewProvider.get()));
  }

  public static Factory<SplashPresenter> create(
      MembersInjector<SplashPresenter> membersInjector, Provider<FeedbackView> viewProvider) {
    // Static shortcut to the constructor.
    return new SplashPresenterFactory(membersInjector, viewProvider);
  }

}
