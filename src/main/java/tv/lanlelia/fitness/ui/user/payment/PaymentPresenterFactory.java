package tv.lanlelia.fitness.ui.user.payment;

import a.a.b_2;
import a.a.c_2;
import a.a_2;

import com.dalsaria.lifecycle.feedback.FeedbackView;

/**
 * Creates a new PaymentPresenter on every a() call, constructed with the view from viewProvider.
 */
public final class PaymentPresenterFactory implements b_2<PaymentPresenter> {
  private final a_2<PaymentPresenter> membersInjector;

  private final javax.a.a_2<FeedbackView> viewProvider;

  public PaymentPresenterFactory(
      a_2<PaymentPresenter> membersInjector, javax.a.a_2<FeedbackView> viewProvider) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public static b_2<PaymentPresenter> create(
      a_2<PaymentPresenter> membersInjector, javax.a.a_2<FeedbackView> viewProvider) {
    return new PaymentPresenterFactory(membersInjector, viewProvider);
  }

  @Override
  public PaymentPresenter a() {
    // The view must be a PaymentContract.View2, or the constructor cast throws.
    return c_2.a(
            membersInjector, new PaymentPresenter(viewProvider.a()));
  }
}
