/*
 * Dagger members injector that fills the three package-private fields of DownloadManager from
 * their providers. injectMembers calls get once on each provider per instance, so whether
 * instances share a dao, a factory or a cache manager depends on how the providers are scoped. The
 * asserts in the constructor are checked only when assertions are enabled, and a null instance is
 * refused with NullPointerException before any field is set.
 */
package tv.lanlelia.fitness.provider.dal.net.download2;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.lanlelia.fitness.provider.dal.cache.CacheManager;
import tv.lanlelia.fitness.provider.dal.db.dao.api.DownloadEntryDao;
import tv.lanlelia.fitness.provider.dal.net.download.DownloadTaskFactory;

public final class DownloadManagerMembersInjector implements MembersInjector<DownloadManager> {
    private final Provider<DownloadEntryDao> daoProvider;
    private final Provider<DownloadTaskFactory> taskFactoryProvider;
    private final Provider<CacheManager> cacheManagerProvider;

    public DownloadManagerMembersInjector(
            Provider<DownloadEntryDao> daoProvider,
            Provider<DownloadTaskFactory> taskFactoryProvider,
            Provider<CacheManager> cacheManagerProvider) {
        assert daoProvider != null;
        this.daoProvider = daoProvider;
        assert taskFactoryProvider != null;
        this.taskFactoryProvider = taskFactoryProvider;
        assert cacheManagerProvider != null;
        this.cacheManagerProvider = cacheManagerProvider;
    }

    public static MembersInjector<DownloadManager> create(
            Provider<DownloadEntryDao> daoProvider,
            Provider<DownloadTaskFactory> taskFactoryProvider,
            Provider<CacheManager> cacheManagerProvider) {
        return new DownloadManagerMembersInjector(daoProvider, taskFactoryProvider, cacheManagerProvider);
    }

    @Override
    public void injectMembers(DownloadManager instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // All three must be set before the DownloadManager constructor goes on to read
        // cacheManager.
        instance.dao = daoProvider.get();
        instance.taskFactory = taskFactoryProvider.get();
        instance.cacheManager = cacheManagerProvider.get();
    }
}
