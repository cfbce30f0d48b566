/*
 * Sets the userApi field of a PaymentPresenter from its provider after construction, rejecting a
 * null instance with NullPointerException. The constructor's assert checks the provider only when
 * assertions are enabled.
 */
package tv.lanlelia.fitness.ui.user.payment;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.lanlelia.fitness.provider.logic.repository.api.UserApi;

public final class PaymentPresenterMembersInjector implements MembersInjector<PaymentPresenter> {
  private final Provider<UserApi> userApiProvider;

  public PaymentPresenterMembersInjector(Provider<UserApi> userApiProvider) {
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
  }

  public static MembersInjector<PaymentPresenter> create(Provider<UserApi> userApiProvider) {
    return new PaymentPresenterMembersInjector(userApiProvider);
  }

  @Override
  public void injectMembers(PaymentPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called again for every presenter injected.
    instance.userApi = userApiProvider.get();
  }
}
