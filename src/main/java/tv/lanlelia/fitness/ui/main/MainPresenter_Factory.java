/*
 * Creates a MainPresenter on each get call. It builds the presenter with the view from the view
 * provider, runs the members injector to fill the repository fields, and returns that same
 * instance. The order matters because the presenter's fields are set only by the injector, after
 * the constructor. Null providers are checked only by asserts.
 */
package tv.lanlelia.fitness.ui.main;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import com.dalsaria.lifecycle.feedback.FeedbackView;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> membersInjector;

  private final Provider<FeedbackView> viewProvider;

  public MainPresenter_Factory(
      MembersInjector<MainPresenter> membersInjector, Provider<FeedbackView> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> membersInjector, Provider<FeedbackView> viewProvider) {
    return new MainPresenter_Factory(membersInjector, viewProvider);
  }

  @Override
  public MainPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new MainPresenter(viewProvider.get()));
  }
}
