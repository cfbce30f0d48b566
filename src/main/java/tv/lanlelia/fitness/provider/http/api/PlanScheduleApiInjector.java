/*
 * Fills both fields of a PlanScheduleApi, client and downloadManager, from two stored providers
 * when injectMembers runs. A null target is rejected with NullPointerException before either
 * provider is called, and create forwards both providers to the constructor.
 */
package tv.lanlelia.fitness.provider.http.api;

import com.mirezo.net.http.model.request.RequestFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.lanlelia.fitness.provider.dal.net.download2.DownloadManager;

public final class PlanScheduleApiInjector implements MembersInjector<PlanScheduleApi> {
  private final Provider<RequestFactory> clientProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  public PlanScheduleApiInjector(Provider<RequestFactory> clientProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    // Each assert is checked only with JVM assertions enabled, so a null provider may otherwise be
    // stored and fail later at its get() call.
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert downloadManagerProvider != null;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  public static MembersInjector<PlanScheduleApi> create(Provider<RequestFactory> clientProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    return new PlanScheduleApiInjector(clientProvider, downloadManagerProvider);
  }

  @Override
  public void injectMembers(PlanScheduleApi instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // client is assigned before downloadManager, so if the client provider throws, downloadManager
    // is left unset on the instance.
    instance.client = clientProvider.get();
    instance.downloadManager = downloadManagerProvider.get();
  }
}
