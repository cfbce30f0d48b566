package tv.lanlelia.fitness.ui.user.payment;

import a.a_2;

import tv.lanlelia.fitness.provider.logic.repository.api.UserApi;

/**
 * Fills only userApi. viewRef is set by the constructor, and disposable is set by scheduleCheck.
 */
public final class PaymentPresenterMembersInjector implements a_2<PaymentPresenter> {
  private final javax.a.a_2<UserApi> userApiProvider;

  public PaymentPresenterMembersInjector(javax.a.a_2<UserApi> userApiProvider) {
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
  }

  public static a_2<PaymentPresenter> create(javax.a.a_2<UserApi> userApiProvider) {
    return new PaymentPresenterMembersInjector(userApiProvider);
  }

  @Override
  public void a(PaymentPresenter instance) {
    // A null instance fails here with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userApi = userApiProvider.a();
  }
}
