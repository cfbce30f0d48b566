package tv.lanlelia.fitness.ui.main;

import a.a_2;
import a.a.b_2;
import a.a.c_2;

import com.dalsaria.lifecycle.feedback.FeedbackView;

public final class MainPresenter_Factory implements b_2<MainPresenter> {
  private final a_2<MainPresenter> membersInjector;

  private final javax.a.a_2<FeedbackView> viewProvider;

  public MainPresenter_Factory(
      a_2<MainPresenter> membersInjector, javax.a.a_2<FeedbackView> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public static b_2<MainPresenter> create(
      a_2<MainPresenter> membersInjector, javax.a.a_2<FeedbackView> viewProvider) {
    return new MainPresenter_Factory(membersInjector, viewProvider);
  }

  @Override
  public MainPresenter a() {
    return c_2.a(
        membersInjector, new MainPresenter(viewProvider.a()));
  }
}
