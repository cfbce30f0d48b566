/*
 * Builds a new SeriesDetailPresenter on every get() call. It takes a FeedbackView from the
 * provider and passes it to the constructor. It then runs the members injector to set the
 * presenter's fields before returning it.
 */
package tv.lanlelia.fitness.ui.series.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import com.dalsaria.lifecycle.feedback.FeedbackView;
import javax.inject.Provider;

public final class SeriesDetailPresenter_Factory implements Factory<SeriesDetailPresenter> {
  private final MembersInjector<SeriesDetailPresenter> membersInjector;

  private final Provider<FeedbackView> viewProvider;

  public SeriesDetailPresenter_Factory(
      MembersInjector<SeriesDetailPresenter> membersInjector,
      Provider<FeedbackView> viewProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails on first use.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public SeriesDetailPresenter get() {
    return createPresenter();
  }

  public SeriesDetailPresenter createPresenter() {
    // Constructor injection comes first and field injection second, so injected fields are still
    // unset inside the SeriesDetailPresenter constructor.
    return MembersInjectors.injectMembers(
        membersInjector, new SeriesDetailPresenter(viewProvider.get()));
  }

  public static Factory<SeriesDetailPresenter> create(
      MembersInjector<SeriesDetailPresenter> membersInjector,
      Provider<FeedbackView> viewProvider) {
    return new SeriesDetailPresenter_Factory(membersInjector, viewProvider);
  }
}
