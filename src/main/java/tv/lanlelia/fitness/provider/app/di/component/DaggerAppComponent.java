/*
 * Implements AppComponent by wiring module factories into providers and members injectors once,
 * when the component is constructed. Builder.build fills in default modules, insists on the
 * provider-level AppComponent, and passes itself to the constructor, whose initialize call assigns
 * every field. Most providers are wrapped in DoubleCheck.provider, so each yields one shared
 * instance the first time get is called and the same instance afterwards. Each injector keeps the
 * providers it was created with, so objects injected through different inject methods share those
 * instances. The inject methods and the two getters only delegate to these fields.
 */
package tv.lanlelia.fitness.provider.app.di.component;

import com.mirezo.net.http.model.request.RequestFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.lanlelia.fitness.provider.di.database.CacheDaoFactory;
import tv.lanlelia.fitness.provider.di.database.DatabaseModule;
import tv.lanlelia.fitness.provider.di.database.HistoryDaoFactory;
import tv.lanlelia.fitness.provider.di.database.SeriesDaoFactory;
import tv.lanlelia.fitness.provider.di.database.UserDaoFactory;
import tv.lanlelia.fitness.provider.app.di.network.ApiClientFactory;
import tv.lanlelia.fitness.provider.app.di.network.ApiServiceFactory;
import tv.lanlelia.fitness.provider.app.di.network.GsonFactory;
import tv.lanlelia.fitness.provider.app.di.network.NetworkModule;
import tv.lanlelia.fitness.provider.prefs.UserPrefsFactory;
import tv.lanlelia.fitness.provider.prefs.UserPrefsModule;
import tv.lanlelia.fitness.provider.di.service.ServiceModule;
import tv.lanlelia.fitness.provider.di.service.ServiceModuleFactory;
import tv.lanlelia.fitness.provider.app.di.session.SessionFactory;
import tv.lanlelia.fitness.provider.app.di.session.SessionModule;
import tv.lanlelia.fitness.provider.http.api.ApiServiceBase;
import tv.lanlelia.fitness.provider.http.api.ApiServiceBase_MembersInjector;
import tv.lanlelia.fitness.provider.http.api.SeriesApiImpl_MembersInjector;
import tv.lanlelia.fitness.provider.http.api.SeriesCategoryApiImpl;
import tv.lanlelia.fitness.provider.http.api.SeriesCategoryApiImpl_MembersInjector;
import tv.lanlelia.fitness.provider.http.api.SplashApiImpl;
import tv.lanlelia.fitness.provider.http.api.SplashApiImpl_MembersInjector;
import tv.lanlelia.fitness.provider.http.api.UserApiImpl;
import tv.lanlelia.fitness.provider.http.api.UserApiImpl_MembersInjector;
import tv.lanlelia.fitness.provider.http.api.ModulesApi;
import tv.lanlelia.fitness.provider.http.api.ModulesApiInjector;
import tv.lanlelia.fitness.provider.http.api.MyTrainingApi;
import tv.lanlelia.fitness.provider.http.api.MyTrainingApiInjector;
import tv.lanlelia.fitness.provider.http.api.PlanApi;
import tv.lanlelia.fitness.provider.http.api.PlanApiInjector;
import tv.lanlelia.fitness.provider.http.api.PlanListApi;
import tv.lanlelia.fitness.provider.http.api.PlanListApiInjector;
import tv.lanlelia.fitness.provider.http.api.PlanScheduleApi;
import tv.lanlelia.fitness.provider.http.api.PlanScheduleApiInjector;
import tv.lanlelia.fitness.provider.http.api.PlanVideoApi;
import tv.lanlelia.fitness.provider.http.api.PlanVideoApiInjector;
import tv.lanlelia.fitness.provider.http.api.SeriesApi;
import tv.lanlelia.fitness.provider.logic.repository.user.CurrentUserCache;
import tv.lanlelia.fitness.provider.dal.db.dao.api.DownloadEntryDao;
import tv.lanlelia.fitness.provider.dal.db.dao.api.PlanInfoDao;
import tv.lanlelia.fitness.provider.dal.db.dao.api.UserDao;
import tv.lanlelia.fitness.provider.dal.db.dao.api.UserPreferenceDao;
import tv.lanlelia.fitness.provider.dal.net.download.DownloadTaskFactory;
import tv.lanlelia.fitness.provider.dal.net.download2.DownloadManager;
import tv.lanlelia.fitness.provider.dal.net.download2.DownloadManagerMembersInjector;
import tv.lanlelia.fitness.provider.dal.net.download2.DownloadTask;
import tv.lanlelia.fitness.provider.dal.net.download2.DownloadTaskMembersInjector;
import tv.lanlelia.fitness.provider.dal.prefs.PrefsHelper;
import tv.lanlelia.fitness.provider.dal.cache.CacheManager;

/**
 * Holds one provider or members injector per dependency and hands them out through AppComponent.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Backs getUserDao and is also passed to the UserApiImpl injector, so both see one UserDao.
     */
    private Provider<UserDao> userDaoProvider;
    /**
     * Backs getCurrentUserCache and is also passed to the UserApiImpl injector.
     */
    private Provider<CurrentUserCache> currentUserCacheProvider;
    /**
     * A single cached RequestFactory that is handed to every API injector except the
     * ApiServiceBase one.
     */
    private Provider<RequestFactory> requestFactoryProvider;
    /**
     * One DownloadManager shared by the ApiServiceBase and PlanScheduleApi injectors.
     */
    private Provider<DownloadManager> downloadManagerProvider;
    /**
     * The component does not run the DownloadManager made by downloadManagerProvider through this
     * injector; that happens only when some code passes it to inject(DownloadManager).
     */
    private MembersInjector<DownloadManager> downloadManagerInjector;
    private Provider<UserPreferenceDao> userPreferenceDaoProvider;
    private Provider<DownloadEntryDao> downloadEntryDaoProvider;
    private Provider<PlanInfoDao> planInfoDaoProvider;
    private Provider<DownloadTaskFactory> downloadTaskFactoryProvider;
    private Provider<PrefsHelper> globalPrefsProvider;
    /**
     * Both prefs providers have the type Provider<PrefsHelper>, so swapping them in a create call
     * still compiles. The user-level one comes from UserPrefsModule and is cached; the global one
     * is read from the provider-level component on each get.
     */
    private Provider<PrefsHelper> userPrefsProvider;
    private MembersInjector<UserApiImpl> userApiInjector;
    private MembersInjector<PlanApi> planApiInjector;
    private MembersInjector<DownloadTask> downloadTaskInjector;
    private MembersInjector<MyTrainingApi> myTrainingApiInjector;
    private MembersInjector<ModulesApi> modulesApiInjector;
    private MembersInjector<SeriesApi> seriesApiInjector;
    /**
     * The UserApiImpl, DownloadManager and DownloadTask injectors all receive this one cached
     * CacheManager.
     */
    private Provider<CacheManager> cacheManagerProvider;
    private MembersInjector<PlanListApi> planListApiInjector;
    private MembersInjector<PlanVideoApi> planVideoApiInjector;
    private MembersInjector<SeriesCategoryApiImpl> seriesCategoryApiInjector;
    private MembersInjector<ApiServiceBase> apiServiceBaseInjector;
    private MembersInjector<SplashApiImpl> splashApiInjector;
    private MembersInjector<PlanScheduleApi> planScheduleApiInjector;

    /**
     * Reached only from Builder.build, which passes itself with every module field already filled.
     * The assert only runs when assertions are enabled.
     */
    private DaggerAppComponent(Builder builder) {
        assert builder != null;

        this.initialize(builder);
    }

    /**
     * Typical use is builder().setAppComponent(component).build(). Leaving out setAppComponent
     * makes build throw.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here. Each create call receives the provider field's value at that moment, so
     * a provider assigned after an injector is built would reach it as null. For example,
     * cacheManagerProvider is set before userApiInjector, and downloadTaskFactoryProvider is set
     * just before downloadManagerInjector, which needs it.
     */
    private void initialize(final Builder builder) {
        // DoubleCheck.provider keeps the first value from the wrapped factory. The module method
        // therefore runs at most once per component, and only when get is first called, not here.
        this.userDaoProvider = DoubleCheck.provider(UserDaoFactory.create(builder.databaseModule));
        this.userPreferenceDaoProvider = DoubleCheck.provider(CacheDaoFactory.create(builder.databaseModule));
        this.currentUserCacheProvider = DoubleCheck.provider(ServiceModuleFactory.create(builder.serviceModule));
        // Because this is cached, the CacheManager is built from the user id stored in global
        // prefs at the first get. A user id stored later does not change the instance that
        // injectors already hold.
        this.cacheManagerProvider = DoubleCheck.provider(SessionFactory.create(builder.sessionModule));
        this.downloadEntryDaoProvider = DoubleCheck.provider(SeriesDaoFactory.create(builder.databaseModule));
        // NetworkModule creates a new DownloadManager per call; the DoubleCheck wrapper is what
        // makes it a single shared instance.
        this.downloadManagerProvider = DoubleCheck.provider(ApiServiceFactory.create(builder.networkModule));
        this.planInfoDaoProvider = DoubleCheck.provider(HistoryDaoFactory.create(builder.databaseModule));
        // This provider is not passed through DoubleCheck.provider like the others, so every request
        // calls appComponent.getGlobalPrefs again.
        this.globalPrefsProvider = new ComponentProvider(builder.appComponent);
        this.userPrefsProvider = DoubleCheck.provider(UserPrefsFactory.create(builder.userPrefsModule));
        // Assigned before any injector that takes it. An injector created earlier would capture
        // null instead.
        this.requestFactoryProvider = DoubleCheck.provider(GsonFactory.create(builder.networkModule));
        // UserApiImpl injection takes six providers, all of which must already be assigned above.
        this.userApiInjector = UserApiImpl_MembersInjector.create(this.cacheManagerProvider, this.globalPrefsProvider, this.userPrefsProvider, this.userDaoProvider, this.currentUserCacheProvider, this.requestFactoryProvider);
        this.modulesApiInjector = ModulesApiInjector.create(this.requestFactoryProvider);
        this.planListApiInjector = PlanListApiInjector.create(this.requestFactoryProvider);
        // Takes the DownloadEntryDao and DownloadManager providers, both assigned above. It does
        // not take the RequestFactory provider.
        this.apiServiceBaseInjector = ApiServiceBase_MembersInjector.create(this.downloadEntryDaoProvider, this.downloadManagerProvider);
        // Assigned late but still before downloadManagerInjector, the only injector that takes it.
        this.downloadTaskFactoryProvider = DoubleCheck.provider(ApiClientFactory.create(builder.networkModule));
        // DownloadManager is both produced by downloadManagerProvider and injected through
        // downloadManagerInjector.
        this.downloadManagerInjector = DownloadManagerMembersInjector.create(this.downloadEntryDaoProvider, this.downloadTaskFactoryProvider, this.cacheManagerProvider);
        // Every injected DownloadTask receives the same cached CacheManager.
        this.downloadTaskInjector = DownloadTaskMembersInjector.create(this.cacheManagerProvider);
        this.planApiInjector = PlanApiInjector.create(this.requestFactoryProvider);
        this.seriesCategoryApiInjector = SeriesCategoryApiImpl_MembersInjector.create(this.requestFactoryProvider);
        this.seriesApiInjector = SeriesApiImpl_MembersInjector.create(this.requestFactoryProvider);
        this.myTrainingApiInjector = MyTrainingApiInjector.create(this.requestFactoryProvider);
        // Besides the UserApiImpl and ApiServiceBase injectors, this is the only API injector that
        // takes more than requestFactoryProvider.
        this.planScheduleApiInjector = PlanScheduleApiInjector.create(this.requestFactoryProvider, this.downloadManagerProvider);
        this.planVideoApiInjector = PlanVideoApiInjector.create(this.requestFactoryProvider);
        this.splashApiInjector = SplashApiImpl_MembersInjector.create(this.requestFactoryProvider);
    }

    /**
     * Fills the fields of an ApiServiceBase built elsewhere; the component never constructs these
     * API objects itself.
     */
    @Override
    public void inject(ApiServiceBase apiService) {
        this.apiServiceBaseInjector.injectMembers(apiService);
    }

    @Override
    public void inject(SeriesCategoryApiImpl seriesCategoryApi) {
        this.seriesCategoryApiInjector.injectMembers(seriesCategoryApi);
    }

    @Override
    public void inject(SplashApiImpl splashApi) {
        this.splashApiInjector.injectMembers(splashApi);
    }

    /**
     * UserApiImpl gets six dependencies. Five are cached, and the global prefs are fetched again
     * from the provider-level component during each injection.
     */
    @Override
    public void inject(UserApiImpl userApi) {
        this.userApiInjector.injectMembers(userApi);
    }

    @Override
    public void inject(ModulesApi modulesApi) {
        this.modulesApiInjector.injectMembers(modulesApi);
    }

    @Override
    public void inject(MyTrainingApi myTrainingApi) {
        this.myTrainingApiInjector.injectMembers(myTrainingApi);
    }

    @Override
    public void inject(PlanApi planApi) {
        this.planApiInjector.injectMembers(planApi);
    }

    @Override
    public void inject(PlanListApi planListApi) {
        this.planListApiInjector.injectMembers(planListApi);
    }

    @Override
    public void inject(PlanScheduleApi planScheduleApi) {
        this.planScheduleApiInjector.injectMembers(planScheduleApi);
    }

    @Override
    public void inject(PlanVideoApi planVideoApi) {
        this.planVideoApiInjector.injectMembers(planVideoApi);
    }

    @Override
    public void inject(SeriesApi seriesApi) {
        this.seriesApiInjector.injectMembers(seriesApi);
    }

    @Override
    public void inject(DownloadTask task) {
        this.downloadTaskInjector.injectMembers(task);
    }

    /**
     * Fills an existing DownloadManager with the cached DownloadEntryDao, DownloadTaskFactory and
     * CacheManager.
     */
    @Override
    public void inject(DownloadManager downloadManager) {
        this.downloadManagerInjector.injectMembers(downloadManager);
    }

    /**
     * Returns the same instance on every call; the first call is the one that runs the database
     * module.
     */
    @Override
    public UserDao getUserDao() {
        return this.userDaoProvider.get();
    }

    /**
     * Cached like getUserDao, so repeated calls return one CurrentUserCache.
     */
    @Override
    public CurrentUserCache getCurrentUserCache() {
        return this.currentUserCacheProvider.get();
    }

    /**
     * The provider-level AppComponent is the only module that can be supplied. Every other module
     * is created with its no-argument constructor in build.
     */
    public static final class Builder {
        /**
         * Set only through setAppComponent. The five module fields below have no setter in this
         * Builder, so build fills them.
         */
        private tv.lanlelia.fitness.provider.di.component.AppComponent appComponent;
        private DatabaseModule databaseModule;
        private ServiceModule serviceModule;
        private SessionModule sessionModule;
        private NetworkModule networkModule;
        private UserPrefsModule userPrefsModule;

        private Builder() {
        }

        /**
         * Preconditions.checkNotNull rejects null immediately with NullPointerException rather
         * than waiting for build. A second call replaces the earlier component.
         */
        public Builder setAppComponent(tv.lanlelia.fitness.provider.di.component.AppComponent component) {
            this.appComponent = Preconditions.checkNotNull(component);
            return this;
        }

        /**
         * The other modules fall back to defaults, but the provider-level AppComponent has none, so
         * build throws IllegalStateException until setAppComponent has been called.
         */
        public AppComponent build() {
            // The defaults are created before the appComponent check. A build that throws still
            // leaves these modules set, and a later build after setAppComponent reuses them.
            if (this.databaseModule == null) {
                this.databaseModule = new DatabaseModule();
            }

            if (this.serviceModule == null) {
                this.serviceModule = new ServiceModule();
            }

            if (this.sessionModule == null) {
                this.sessionModule = new SessionModule();
            }

            if (this.networkModule == null) {
                this.networkModule = new NetworkModule();
            }

            if (this.userPrefsModule == null) {
                this.userPrefsModule = new UserPrefsModule();
            }

            if (this.appComponent == null) {
                throw new IllegalStateException(tv.lanlelia.fitness.provider.di.component.AppComponent.class.getCanonicalName() + " must be set");
            } else {
                return new DaggerAppComponent(this);
            }
        }
    }

    /**
     * Adapts the getGlobalPrefs method of the provider-level AppComponent into a provider of
     * PrefsHelper.
     */
    private static class ComponentProvider implements Provider {
        private final tv.lanlelia.fitness.provider.di.component.AppComponent appComponent;

        ComponentProvider(tv.lanlelia.fitness.provider.di.component.AppComponent component) {
            this.appComponent = component;
        }

        @Override
        public Object get() {
            // This is a raw Provider, so get returns Object. initialize stores it in a
            // Provider<PrefsHelper> field through an unchecked assignment.
            return this.getGlobalPrefs();
        }

        public PrefsHelper getGlobalPrefs() {
            // A null from getGlobalPrefs throws NullPointerException with this message, so null
            // never reaches an injected field.
            return Preconditions.checkNotNull(this.appComponent.getGlobalPrefs(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
