package tv.lanlelia.fitness.ui.user;

import a.a.b_2;
import a.a.c_2;
import a.a_2;

import com.dalsaria.lifecycle.feedback.FeedbackView;

/**
 * Builds a new UserPresenter on every a() call, taking the view from viewProvider.
 */
public final class UserPresenterFactory implements b_2<UserPresenter> {
  private final a_2<UserPresenter> membersInjector;

  private final javax.a.a_2<FeedbackView> viewProvider;

  public UserPresenterFactory(
      a_2<UserPresenter> membersInjector, javax.a.a_2<FeedbackView> viewProvider) {
    // These checks run only when assertions are enabled. Otherwise a null argument is stored as
    // is.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public UserPresenter a() {
    // The presenter is constructed with the view first, then passed with membersInjector to c_2.a,
    // whose result is returned.
    return c_2.a(
            membersInjector, new UserPresenter(viewProvider.a()));
  }

  public static b_2<UserPresenter> create(
      a_2<UserPresenter> membersInjector, javax.a.a_2<FeedbackView> viewProvider) {
    return new UserPresenterFactory(membersInjector, viewProvider);
  }
}
