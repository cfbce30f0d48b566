/*
 * Dagger members injector that sets the cacheManager field of a DownloadTask from its provider,
 * once per injectMembers call. A null instance is refused with NullPointerException before
 * anything is set, and the assert in the constructor is checked only when assertions are enabled.
 */
package tv.lanlelia.fitness.provider.dal.net.download2;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.lanlelia.fitness.provider.dal.cache.CacheManager;

public final class DownloadTaskMembersInjector implements MembersInjector<DownloadTask> {
    private final Provider<CacheManager> cacheManagerProvider;

    public DownloadTaskMembersInjector(Provider<CacheManager> cacheManagerProvider) {
        assert cacheManagerProvider != null;
        this.cacheManagerProvider = cacheManagerProvider;
    }

    public static MembersInjector<DownloadTask> create(Provider<CacheManager> cacheManagerProvider) {
        return new DownloadTaskMembersInjector(cacheManagerProvider);
    }

    @Override
    public void injectMembers(DownloadTask instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // initPaths reads this field to look up the three directories, so it must be set before
        // they are read.
        instance.cacheManager = cacheManagerProvider.get();
    }
}
