package tv.lanlelia.fitness.ui.user.payment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field of the dialog. onCreate calls presenter.attachTo right after its inject
 * call, so injection must come first.
 */
public final class PaymentDialogMembersInjector implements MembersInjector<PaymentDialog> {
  private final Provider<PaymentPresenter> presenterProvider;

  public PaymentDialogMembersInjector(Provider<PaymentPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentDialog> create(Provider<PaymentPresenter> presenterProvider) {
    return new PaymentDialogMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaymentDialog instance) {
    // A null instance fails here with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
