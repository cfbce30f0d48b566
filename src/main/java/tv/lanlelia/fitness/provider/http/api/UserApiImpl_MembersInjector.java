package tv.lanlelia.fitness.provider.http.api;

import a.a_2;

import com.mirezo.net.http.model.request.c_2;

import tv.lanlelia.fitness.provider.dal.cache.CacheManager;
import tv.lanlelia.fitness.provider.dal.db.dao.api.UserDao;
import tv.lanlelia.fitness.provider.dal.prefs.PrefsHelper;
import tv.lanlelia.fitness.provider.logic.repository.user.CurrentUserCache;

/**
 * This sets all six UserApiImpl fields. globalPrefs and userPrefs share the PrefsHelper type, so
 * only their position tells them apart.
 */
public final class UserApiImpl_MembersInjector implements a_2<UserApiImpl> {
  private final javax.a.a_2<CacheManager> cacheManagerProvider;

  private final javax.a.a_2<PrefsHelper> globalPrefsProvider;

  private final javax.a.a_2<PrefsHelper> userPrefsProvider;

  private final javax.a.a_2<UserDao> userDaoProvider;

  private final javax.a.a_2<CurrentUserCache> currentUserCacheProvider;

  private final javax.a.a_2<c_2> requestFactoryProvider;

  /**
   * The argument order matters. Swapping the two PrefsHelper providers would compile and silently
   * exchange the global and user prefs.
   */
  public UserApiImpl_MembersInjector(
      javax.a.a_2<CacheManager> cacheManagerProvider,
      javax.a.a_2<PrefsHelper> globalPrefsProvider,
      javax.a.a_2<PrefsHelper> userPrefsProvider,
      javax.a.a_2<UserDao> userDaoProvider,
      javax.a.a_2<CurrentUserCache> currentUserCacheProvider,
      javax.a.a_2<c_2> requestFactoryProvider) {
    // These asserts only check when assertions are enabled; otherwise a null provider surfaces
    // later as an NPE inside a().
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

  public static a_2<UserApiImpl> create(
      javax.a.a_2<CacheManager> cacheManagerProvider,
      javax.a.a_2<PrefsHelper> globalPrefsProvider,
      javax.a.a_2<PrefsHelper> userPrefsProvider,
      javax.a.a_2<UserDao> userDaoProvider,
      javax.a.a_2<CurrentUserCache> currentUserCacheProvider,
      javax.a.a_2<c_2> requestFactoryProvider) {
    return new UserApiImpl_MembersInjector(
        cacheManagerProvider,
        globalPrefsProvider,
        userPrefsProvider,
        userDaoProvider,
        currentUserCacheProvider,
        requestFactoryProvider);
  }

  /**
   * A null instance is rejected before any field is set. The fields are then filled in declaration
   * order, each from its own provider.
   */
  @Override
  public void a(UserApiImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.cacheManager = cacheManagerProvider.a();
    instance.globalPrefs = globalPrefsProvider.a();
    instance.userPrefs = userPrefsProvider.a();
    instance.userDao = userDaoProvider.a();
    instance.currentUserCache = currentUserCacheProvider.a();
    instance.client = requestFactoryProvider.a();
  }
}
