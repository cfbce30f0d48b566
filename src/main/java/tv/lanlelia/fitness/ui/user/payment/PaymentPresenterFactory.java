package tv.lanlelia.fitness.ui.user.payment;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

import com.dalsaria.lifecycle.feedback.FeedbackView;

/**
 * Creates a new PaymentPresenter on every get() call, constructed with the view from viewProvider.
 */
public final class PaymentPresenterFactory implements Factory<PaymentPresenter> {
  private final MembersInjector<PaymentPresenter> membersInjector;

  private final Provider<FeedbackView> viewProvider;

  public PaymentPresenterFactory(
      MembersInjector<PaymentPresenter> membersInjector, Provider<FeedbackView> viewProvider) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public static Factory<PaymentPresenter> create(
      MembersInjector<PaymentPresenter> membersInjector, Provider<FeedbackView> viewProvider) {
    return new PaymentPresenterFactory(membersInjector, viewProvider);
  }

  @Override
  public PaymentPresenter get() {
    // The view must be a PaymentContract.View, or the constructor cast throws.
    return MembersInjectors.injectMembers(
            membersInjector, new PaymentPresenter(viewProvider.get()));
  }
}
