package tv.lanlelia.fitness.ui.series.detail;

import dagger.MembersInjector;
import javax.inject.Provider;
import tv.lanlelia.fitness.provider.logic.repository.api.PrefsStore;
import tv.lanlelia.fitness.provider.logic.repository.api.SeriesApi;
import tv.lanlelia.fitness.provider.logic.repository.api.UserApi;

/**
 * Sets the presenter's service, userService and userSource fields, using a fresh provider.get() on
 * each injection.
 */
public final class SeriesDetailPresenter_MembersInjector implements MembersInjector<SeriesDetailPresenter> {
  private final Provider<SeriesApi> dataProvider;

  private final Provider<UserApi> cacheProvider;

  private final Provider<PrefsStore> storeProvider;

  public SeriesDetailPresenter_MembersInjector(
      Provider<SeriesApi> dataProvider,
      Provider<UserApi> cacheProvider,
      Provider<PrefsStore> storeProvider) {
    // The asserts are only checked with assertions enabled, so a null provider can get through to
    // injectMembers.
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public void injectMembers(SeriesDetailPresenter instance) {
    // Rejects a null instance at once rather than failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.service = dataProvider.get();
    instance.userService = cacheProvider.get();
    instance.userSource = storeProvider.get();
  }

  public static MembersInjector<SeriesDetailPresenter> create(
      Provider<SeriesApi> dataProvider,
      Provider<UserApi> cacheProvider,
      Provider<PrefsStore> storeProvider) {
    return new SeriesDetailPresenter_MembersInjector(dataProvider, cacheProvider, storeProvider);
  }
}
