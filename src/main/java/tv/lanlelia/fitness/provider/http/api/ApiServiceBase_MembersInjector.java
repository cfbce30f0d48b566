package tv.lanlelia.fitness.provider.http.api;

import a.a_2;

import tv.lanlelia.fitness.provider.dal.db.dao.api.DownloadEntryDao;
import tv.lanlelia.fitness.provider.dal.net.download2.DownloadManager;

/**
 * This fills only the two download fields declared on ApiServiceBase.
 */
public final class ApiServiceBase_MembersInjector implements a_2<ApiServiceBase> {
  private final javax.a.a_2<DownloadEntryDao> downloadEntryDaoProvider;

  private final javax.a.a_2<DownloadManager> downloadManagerProvider;

  /**
   * Both providers are checked with assert, which only runs when assertions are enabled.
   */
  public ApiServiceBase_MembersInjector(
      javax.a.a_2<DownloadEntryDao> downloadEntryDaoProvider,
      javax.a.a_2<DownloadManager> downloadManagerProvider) {
    assert downloadEntryDaoProvider != null;
    this.downloadEntryDaoProvider = downloadEntryDaoProvider;
    assert downloadManagerProvider != null;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  public static a_2<ApiServiceBase> create(
      javax.a.a_2<DownloadEntryDao> downloadEntryDaoProvider,
      javax.a.a_2<DownloadManager> downloadManagerProvider) {
    return new ApiServiceBase_MembersInjector(downloadEntryDaoProvider, downloadManagerProvider);
  }

  /**
   * A null instance is rejected first. Both fields are then set from fresh provider calls on each
   * injection, nothing kept between calls.
   */
  @Override
  public void a(ApiServiceBase instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.downloadEntryDao = downloadEntryDaoProvider.a();
    instance.downloadManager = downloadManagerProvider.a();
  }
}
