/*
 * Fills the service, userService and userSource fields of an already built SeriesDetailPresenter
 * from three providers. The presenter factory calls this right after construction, so these fields
 * become usable only once the constructor has returned. Each injectMembers call asks every
 * provider again, so whether instances are shared depends on how the providers are bound.
 */
package tv.lanlelia.fitness.ui.series.detail;

import dagger.MembersInjector;
import javax.inject.Provider;
import tv.lanlelia.fitness.provider.logic.repository.api.PrefsStore;
import tv.lanlelia.fitness.provider.logic.repository.api.SeriesApi;
import tv.lanlelia.fitness.provider.logic.repository.api.UserApi;

public final class SeriesDetailPresenter_MembersInjector implements MembersInjector<SeriesDetailPresenter> {
  private final Provider<SeriesApi> serviceProvider;

  private final Provider<UserApi> userServiceProvider;

  private final Provider<PrefsStore> userSourceProvider;

  public SeriesDetailPresenter_MembersInjector(
      Provider<SeriesApi> serviceProvider,
      Provider<UserApi> userServiceProvider,
      Provider<PrefsStore> userSourceProvider) {
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
    assert userSourceProvider != null;
    this.userSourceProvider = userSourceProvider;
  }

  @Override
  public void injectMembers(SeriesDetailPresenter instance) {
    // A null target fails at once with a NullPointerException, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are written directly, so they must stay non-private in SeriesDetailPresenter,
    // which is in the same package.
    instance.service = serviceProvider.get();
    instance.userService = userServiceProvider.get();
    instance.userSource = userSourceProvider.get();
  }

  public static MembersInjector<SeriesDetailPresenter> create(
      Provider<SeriesApi> serviceProvider,
      Provider<UserApi> userServiceProvider,
      Provider<PrefsStore> userSourceProvider) {
    return new SeriesDetailPresenter_MembersInjector(serviceProvider, userServiceProvider, userSourceProvider);
  }
}
