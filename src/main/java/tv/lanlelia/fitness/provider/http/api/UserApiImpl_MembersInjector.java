/*
 * Dagger member injector for UserApiImpl that keeps one provider per injected field and, in
 * injectMembers, writes one value from each provider into the instance; a null target is rejected
 * before any provider is read.
 */
package tv.lanlelia.fitness.provider.http.api;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.mirezo.net.http.model.request.RequestFactory;

import tv.lanlelia.fitness.provider.dal.cache.CacheManager;
import tv.lanlelia.fitness.provider.dal.db.dao.api.UserDao;
import tv.lanlelia.fitness.provider.dal.prefs.PrefsHelper;
import tv.lanlelia.fitness.provider.logic.repository.user.CurrentUserCache;

public final class UserApiImpl_MembersInjector implements MembersInjector<UserApiImpl> {
  private final Provider<CacheManager> cacheManagerProvider;

  /**
   * globalPrefsProvider and userPrefsProvider have the same type, so swapping them at a call of
   * the constructor or create would compile and silently give each field the other's prefs.
   */
  private final Provider<PrefsHelper> globalPrefsProvider;

  private final Provider<PrefsHelper> userPrefsProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<CurrentUserCache> currentUserCacheProvider;

  private final Provider<RequestFactory> requestFactoryProvider;

  public UserApiImpl_MembersInjector(
      Provider<CacheManager> cacheManagerProvider,
      Provider<PrefsHelper> globalPrefsProvider,
      Provider<PrefsHelper> userPrefsProvider,
      Provider<UserDao> userDaoProvider,
      Provider<CurrentUserCache> currentUserCacheProvider,
      Provider<RequestFactory> requestFactoryProvider) {
    // These asserts only check when assertions are enabled; otherwise a null provider surfaces
    // later as an NPE inside injectMembers().
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
    assert globalPrefsProvider != null;
    this.globalPrefsProvider = globalPrefsProvider;
    assert userPrefsProvider != null;
    this.userPrefsProvider = userPrefsProvider;
    assert userDaoProvider != null;
    this.userDaoProvider = userDaoProvider;
    assert currentUserCacheProvider != null;
    this.currentUserCacheProvider = currentUserCacheProvider;
    assert requestFactoryProvider != null;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  /**
   * Static entry point; its argument order must match the constructor's, which the two PrefsHelper
   * providers make easy to get wrong.
   */
  public static MembersInjector<UserApiImpl> create(
      Provider<CacheManager> cacheManagerProvider,
      Provider<PrefsHelper> globalPrefsProvider,
      Provider<PrefsHelper> userPrefsProvider,
      Provider<UserDao> userDaoProvider,
      Provider<CurrentUserCache> currentUserCacheProvider,
      Provider<RequestFactory> requestFactoryProvider) {
    return new UserApiImpl_MembersInjector(
        cacheManagerProvider,
        globalPrefsProvider,
        userPrefsProvider,
        userDaoProvider,
        currentUserCacheProvider,
        requestFactoryProvider);
  }

  @Override
  public void injectMembers(UserApiImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get() is called once per injection, in field order; whether the values are
    // new or shared depends on each binding. Direct writes require UserApiImpl to keep these
    // fields non-private and in this package.
    instance.cacheManager = cacheManagerProvider.get();
    instance.globalPrefs = globalPrefsProvider.get();
    instance.userPrefs = userPrefsProvider.get();
    instance.userDao = userDaoProvider.get();
    instance.currentUserCache = currentUserCacheProvider.get();
    instance.client = requestFactoryProvider.get();
  }
}
