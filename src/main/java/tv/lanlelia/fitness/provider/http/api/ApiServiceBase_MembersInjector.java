/*
 * Dagger member injector for ApiServiceBase: it keeps one provider per field and, on each
 * injectMembers call, writes one value from each provider straight into the target's
 * package-private fields.
 */
package tv.lanlelia.fitness.provider.http.api;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.lanlelia.fitness.provider.dal.db.dao.api.DownloadEntryDao;
import tv.lanlelia.fitness.provider.dal.net.download2.DownloadManager;

public final class ApiServiceBase_MembersInjector implements MembersInjector<ApiServiceBase> {
  private final Provider<DownloadEntryDao> downloadEntryDaoProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  public ApiServiceBase_MembersInjector(
      Provider<DownloadEntryDao> downloadEntryDaoProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    assert downloadEntryDaoProvider != null;
    this.downloadEntryDaoProvider = downloadEntryDaoProvider;
    assert downloadManagerProvider != null;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  /**
   * Static factory that only wraps the two providers; nothing is resolved until injectMembers
   * runs.
   */
  public static MembersInjector<ApiServiceBase> create(
      Provider<DownloadEntryDao> downloadEntryDaoProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    return new ApiServiceBase_MembersInjector(downloadEntryDaoProvider, downloadManagerProvider);
  }

  @Override
  public void injectMembers(ApiServiceBase instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() is called once per injection, so whether instances are shared depends on the
    // providers' bindings; the fields must stay non-private and in this package for these
    // assignments to compile.
    instance.downloadEntryDao = downloadEntryDaoProvider.get();
    instance.downloadManager = downloadManagerProvider.get();
  }
}
