package tv.lanlelia.fitness.ui.user.payment;

import a.a_2;

/**
 * Sets the presenter field of the dialog. onCreate calls presenter.bind right after its inject
 * call, so injection must come first.
 */
public final class PaymentDialogMembersInjector implements a_2<PaymentDialog> {
  private final javax.a.a_2<PaymentPresenter> presenterProvider;

  public PaymentDialogMembersInjector(javax.a.a_2<PaymentPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static a_2<PaymentDialog> create(javax.a.a_2<PaymentPresenter> presenterProvider) {
    return new PaymentDialogMembersInjector(presenterProvider);
  }

  @Override
  public void a(PaymentDialog instance) {
    // A null instance fails here with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.a();
  }
}
