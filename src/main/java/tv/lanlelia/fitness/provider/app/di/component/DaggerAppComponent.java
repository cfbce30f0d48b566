package tv.lanlelia.fitness.provider.app.di.component;

import tv.lanlelia.fitness.provider.app.di.base.AppModules;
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
import tv.lanlelia.fitness.provider.app.logic.api.SeriesApiInjector;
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
import tv.lanlelia.fitness.provider.app.logic.api.PlanApi;
import tv.lanlelia.fitness.provider.http.api.PlanApiInjector;
import tv.lanlelia.fitness.provider.app.logic.api.PlanListApi;
import tv.lanlelia.fitness.provider.http.api.PlanListApiInjector;
import tv.lanlelia.fitness.provider.app.logic.api.PlanScheduleApi;
import tv.lanlelia.fitness.provider.http.api.PlanScheduleApiInjector;
import tv.lanlelia.fitness.provider.app.logic.api.PlanVideoApi;
import tv.lanlelia.fitness.provider.http.api.PlanVideoApiInjector;
import tv.lanlelia.fitness.provider.app.logic.api.SeriesApi;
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
import tv.lanlelia.fitness.provider.dal.session.CacheManager;

/**
 * Holds one provider or members injector per dependency and hands them out through AppComponent.
 * Read each field by its type parameter, not its name: apiServiceProvider holds the
 * DownloadManager from ApiServiceFactory, and apiClientProvider holds the DownloadTaskFactory.
 */
public final class DaggerAppComponent implements AppComponent {
    private javax.a.a_2<UserDao> databaseProvider;
    private javax.a.a_2<CurrentUserCache> preferencesProvider;
    private javax.a.a_2<com.c.a.a.a.c.c_2> gsonProvider;
    private javax.a.a_2<DownloadManager> apiServiceProvider;
    private a.a_2<DownloadManager> serviceProvider;
    private javax.a.a_2<UserPreferenceDao> databaseHelperProvider;
    private javax.a.a_2<DownloadEntryDao> userDaoProvider;
    private javax.a.a_2<PlanInfoDao> cacheProvider;
    private javax.a.a_2<DownloadTaskFactory> apiClientProvider;
    private javax.a.a_2<PrefsHelper> dataStoreProvider;
    private javax.a.a_2<PrefsHelper> repositoryProvider;
    private a.a_2<UserApiImpl> loginInjector;
    private a.a_2<PlanApi> courseInjector;
    private a.a_2<DownloadTask> workoutInjector;
    private a.a_2<MyTrainingApi> mediaInjector;
    private a.a_2<ModulesApi> homeInjector;
    private a.a_2<SeriesApi> recordInjector;
    private javax.a.a_2<CacheManager> sessionProvider;
    private a.a_2<PlanListApi> profileInjector;
    private a.a_2<PlanVideoApi> statsInjector;
    private a.a_2<SeriesCategoryApiImpl> planInjector;
    private a.a_2<ApiServiceBase> syncInjector;
    private a.a_2<SplashApiImpl> settingsInjector;
    private a.a_2<PlanScheduleApi> reminderInjector;

    /**
     * Reached only through Builder.build, which has filled every module field before this runs.
     */
    private DaggerAppComponent(Builder builder) {
        assert builder != null;

        this.initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here. Each create call receives the provider field's value at that moment, so
     * a provider assigned after an injector is built would reach it as null. For example,
     * sessionProvider is set before loginInjector, and apiClientProvider is set just before
     * serviceProvider, which needs it.
     */
    private void initialize(final Builder builder) {
        this.databaseProvider = a.a.a_2.a(UserDaoFactory.create(builder.databaseModule));
        this.databaseHelperProvider = a.a.a_2.a(CacheDaoFactory.create(builder.databaseModule));
        this.preferencesProvider = a.a.a_2.a(ServiceModuleFactory.create(builder.preferencesModule));
        this.sessionProvider = a.a.a_2.a(SessionFactory.create(builder.sessionModule));
        this.userDaoProvider = a.a.a_2.a(SeriesDaoFactory.create(builder.databaseModule));
        this.apiServiceProvider = a.a.a_2.a(ApiServiceFactory.create(builder.networkModule));
        this.cacheProvider = a.a.a_2.a(HistoryDaoFactory.create(builder.databaseModule));
        // This provider is not passed through a.a.a_2.a like the others, so every request calls
        // appModule.getApiClient again.
        this.dataStoreProvider = new ComponentProvider(builder.appModule);
        this.repositoryProvider = a.a.a_2.a(UserPrefsFactory.create(builder.repositoryModule));
        this.gsonProvider = a.a.a_2.a(GsonFactory.create(builder.networkModule));
        // Login injection takes six providers, all of which must already be assigned above.
        this.loginInjector = UserApiImpl_MembersInjector.create(this.sessionProvider, this.dataStoreProvider, this.repositoryProvider, this.databaseProvider, this.preferencesProvider, this.gsonProvider);
        this.homeInjector = ModulesApiInjector.create(this.gsonProvider);
        this.profileInjector = PlanListApiInjector.create(this.gsonProvider);
        this.syncInjector = ApiServiceBase_MembersInjector.create(this.userDaoProvider, this.apiServiceProvider);
        // Assigned late but still before serviceProvider, the only injector that takes it.
        this.apiClientProvider = a.a.a_2.a(ApiClientFactory.create(builder.networkModule));
        // DownloadManager is both produced by apiServiceProvider and injected through
        // serviceProvider.
        this.serviceProvider = DownloadManagerMembersInjector.create(this.userDaoProvider, this.apiClientProvider, this.sessionProvider);
        this.workoutInjector = DownloadTaskMembersInjector.create(this.sessionProvider);
        this.courseInjector = PlanApiInjector.create(this.gsonProvider);
        this.planInjector = SeriesCategoryApiImpl_MembersInjector.create(this.gsonProvider);
        this.recordInjector = SeriesApiInjector.create(this.gsonProvider);
        this.mediaInjector = MyTrainingApiInjector.create(this.gsonProvider);
        // Besides login and sync, this is the only API injector that takes more than gsonProvider.
        this.reminderInjector = PlanScheduleApiInjector.create(this.gsonProvider, this.apiServiceProvider);
        this.statsInjector = PlanVideoApiInjector.create(this.gsonProvider);
        this.settingsInjector = SplashApiImpl_MembersInjector.create(this.gsonProvider);
    }

    /**
     * Each inject method forwards the given instance to the matching injector built in initialize.
     */
    @Override
    public void inject(ApiServiceBase apiService) {
        this.syncInjector.a(apiService);
    }

    @Override
    public void inject(SeriesCategoryApiImpl planApi) {
        this.planInjector.a(planApi);
    }

    @Override
    public void inject(SplashApiImpl asset) {
        this.settingsInjector.a(asset);
    }

    @Override
    public void inject(UserApiImpl login) {
        this.loginInjector.a(login);
    }

    @Override
    public void inject(ModulesApi home) {
        this.homeInjector.a(home);
    }

    @Override
    public void inject(MyTrainingApi media) {
        this.mediaInjector.a(media);
    }

    @Override
    public void inject(PlanApi course) {
        this.courseInjector.a(course);
    }

    @Override
    public void inject(PlanListApi profile) {
        this.profileInjector.a(profile);
    }

    @Override
    public void inject(PlanScheduleApi reminder) {
        this.reminderInjector.a(reminder);
    }

    @Override
    public void inject(PlanVideoApi stats) {
        this.statsInjector.a(stats);
    }

    @Override
    public void inject(SeriesApi record) {
        this.recordInjector.a(record);
    }

    @Override
    public void inject(DownloadTask task) {
        this.workoutInjector.a(task);
    }

    @Override
    public void inject(DownloadManager service) {
        this.serviceProvider.a(service);
    }

    /**
     * Served by the provider that initialize built from databaseModule's UserDaoFactory.
     */
    @Override
    public UserDao getDatabase() {
        return this.databaseProvider.a();
    }

    @Override
    public CurrentUserCache getPreferences() {
        return this.preferencesProvider.a();
    }

    /**
     * AppModules is the only module that can be supplied. Every other module is created with its
     * no-argument constructor in build.
     */
    public static final class Builder {
        private AppModules appModule;
        private DatabaseModule databaseModule;
        private ServiceModule preferencesModule;
        private SessionModule sessionModule;
        private NetworkModule networkModule;
        private UserPrefsModule repositoryModule;

        private Builder() {
        }

        public Builder setAppModule(AppModules component) {
            this.appModule = a.a.d_2.a(component);
            return this;
        }

        /**
         * The other modules fall back to defaults, but AppModules has none, so build throws
         * IllegalStateException until setAppModule has been called.
         */
        public AppComponent build() {
            if (this.databaseModule == null) {
                this.databaseModule = new DatabaseModule();
            }

            if (this.preferencesModule == null) {
                this.preferencesModule = new ServiceModule();
            }

            if (this.sessionModule == null) {
                this.sessionModule = new SessionModule();
            }

            if (this.networkModule == null) {
                this.networkModule = new NetworkModule();
            }

            if (this.repositoryModule == null) {
                this.repositoryModule = new UserPrefsModule();
            }

            if (this.appModule == null) {
                throw new IllegalStateException(AppModules.class.getCanonicalName() + " must be set");
            } else {
                return new DaggerAppComponent(this);
            }
        }
    }

    /**
     * Adapts the getApiClient method of AppModules into a provider of PrefsHelper.
     */
    private static class ComponentProvider implements javax.a.a_2 {
        private final AppModules appModule;

        ComponentProvider(AppModules component) {
            this.appModule = component;
        }

        @Override
        public Object a() {
            return this.getDataStore();
        }

        public PrefsHelper getDataStore() {
            return a.a.d_2.a(this.appModule.getApiClient(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
