/*
 * Builds PlanVideoPresenter instances for Dagger. Each get call asks contextProvider for a
 * FeedbackView, constructs a new presenter with it, and then runs the members injector so the
 * service field is set before the presenter is returned. The constructor checks both arguments
 * against null only by assert, which runs only when assertions are enabled.
 */
package tv.lanlelia.fitness.ui.plan.video;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import com.dalsaria.lifecycle.feedback.FeedbackView;

public final class PlanVideoPresenterFactory
    implements Factory<PlanVideoPresenter> {

  private final MembersInjector<PlanVideoPresenter> presenterProvider;

  private final Provider<FeedbackView> contextProvider;

  public PlanVideoPresenterFactory(
      MembersInjector<PlanVideoPresenter> presenterProvider,
      Provider<FeedbackView> contextProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlanVideoPresenter get() {
    return MembersInjectors.injectMembers(
        presenterProvider, new PlanVideoPresenter(contextProvider.get()));
  }

  public static Factory<PlanVideoPresenter> create(
      MembersInjector<PlanVideoPresenter> presenterProvider,
      Provider<FeedbackView> contextProvider) {
    return new PlanVideoPresenterFactory(presenterProvider, contextProvider);
  }
}
