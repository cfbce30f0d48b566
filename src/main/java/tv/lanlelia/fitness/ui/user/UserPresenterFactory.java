package tv.lanlelia.fitness.ui.user;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

import com.dalsaria.lifecycle.feedback.FeedbackView;

/**
 * Builds a new UserPresenter on every get() call, taking the view from viewProvider.
 */
public final class UserPresenterFactory implements Factory<UserPresenter> {
  private final MembersInjector<UserPresenter> membersInjector;

  private final Provider<FeedbackView> viewProvider;

  public UserPresenterFactory(
      MembersInjector<UserPresenter> membersInjector, Provider<FeedbackView> viewProvider) {
    // These checks run only when assertions are enabled. Otherwise a null argument is stored as
    // is.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public UserPresenter get() {
    // The presenter is constructed with the view first, then passed with membersInjector to
    // injectMembers, whose result is returned.
    return MembersInjectors.injectMembers(
            membersInjector, new UserPresenter(viewProvider.get()));
  }

  public static Factory<UserPresenter> create(
      MembersInjector<UserPresenter> membersInjector, Provider<FeedbackView> viewProvider) {
    return new UserPresenterFactory(membersInjector, viewProvider);
  }
}
