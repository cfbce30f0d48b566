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
 * Read each field by its type parameter, not its name: apiServiceProvider holds the
 * DownloadManager from ApiServiceFactory, and apiClientProvider holds the DownloadTaskFactory.
 */
public final class DaggerAppComponent implements AppComponent {
    private Provider<UserDao> databaseProvider;
    private Provider<CurrentUserCache> preferencesProvider;
    private Provider<RequestFactory> gsonProvider;
    private Provider<DownloadManager> apiServiceProvider;
    private MembersInjector<DownloadManager> serviceProvider;
    private Provider<UserPreferenceDao> databaseHelperProvider;
    private Provider<DownloadEntryDao> userDaoProvider;
    private Provider<PlanInfoDao> cacheProvider;
    private Provider<DownloadTaskFactory> apiClientProvider;
    private Provider<PrefsHelper> dataStoreProvider;
    private Provider<PrefsHelper> repositoryProvider;
    private MembersInjector<UserApiImpl> loginInjector;
    private MembersInjector<PlanApi> courseInjector;
    private MembersInjector<DownloadTask> workoutInjector;
    private MembersInjector<MyTrainingApi> mediaInjector;
    private MembersInjector<ModulesApi> homeInjector;
    private MembersInjector<SeriesApi> recordInjector;
    private Provider<CacheManager> sessionProvider;
    private MembersInjector<PlanListApi> profileInjector;
    private MembersInjector<PlanVideoApi> statsInjector;
    private MembersInjector<SeriesCategoryApiImpl> planInjector;
    private MembersInjector<ApiServiceBase> syncInjector;
    private MembersInjector<SplashApiImpl> settingsInjector;
    private MembersInjector<PlanScheduleApi> reminderInjector;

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
        this.databaseProvider = DoubleCheck.provider(UserDaoFactory.create(builder.databaseModule));
        this.databaseHelperProvider = DoubleCheck.provider(CacheDaoFactory.create(builder.databaseModule));
        this.preferencesProvider = DoubleCheck.provider(ServiceModuleFactory.create(builder.preferencesModule));
        this.sessionProvider = DoubleCheck.provider(SessionFactory.create(builder.sessionModule));
        this.userDaoProvider = DoubleCheck.provider(SeriesDaoFactory.create(builder.databaseModule));
        this.apiServiceProvider = DoubleCheck.provider(ApiServiceFactory.create(builder.networkModule));
        this.cacheProvider = DoubleCheck.provider(HistoryDaoFactory.create(builder.databaseModule));
        // This provider is not passed through DoubleCheck.provider like the others, so every request
        // calls appModule.getApiClient again.
        this.dataStoreProvider = new ComponentProvider(builder.appModule);
        this.repositoryProvider = DoubleCheck.provider(UserPrefsFactory.create(builder.repositoryModule));
        this.gsonProvider = DoubleCheck.provider(GsonFactory.create(builder.networkModule));
        // Login injection takes six providers, all of which must already be assigned above.
        this.loginInjector = UserApiImpl_MembersInjector.create(this.sessionProvider, this.dataStoreProvider, this.repositoryProvider, this.databaseProvider, this.preferencesProvider, this.gsonProvider);
        this.homeInjector = ModulesApiInjector.create(this.gsonProvider);
        this.profileInjector = PlanListApiInjector.create(this.gsonProvider);
        this.syncInjector = ApiServiceBase_MembersInjector.create(this.userDaoProvider, this.apiServiceProvider);
        // Assigned late but still before serviceProvider, the only injector that takes it.
        this.apiClientProvider = DoubleCheck.provider(ApiClientFactory.create(builder.networkModule));
        // DownloadManager is both produced by apiServiceProvider and injected through
        // serviceProvider.
        this.serviceProvider = DownloadManagerMembersInjector.create(this.userDaoProvider, this.apiClientProvider, this.sessionProvider);
        this.workoutInjector = DownloadTaskMembersInjector.create(this.sessionProvider);
        this.courseInjector = PlanApiInjector.create(this.gsonProvider);
        this.planInjector = SeriesCategoryApiImpl_MembersInjector.create(this.gsonProvider);
        this.recordInjector = SeriesApiImpl_MembersInjector.create(this.gsonProvider);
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
        this.syncInjector.injectMembers(apiService);
    }

    @Override
    public void inject(SeriesCategoryApiImpl planApi) {
        this.planInjector.injectMembers(planApi);
    }

    @Override
    public void inject(SplashApiImpl asset) {
        this.settingsInjector.injectMembers(asset);
    }

    @Override
    public void inject(UserApiImpl login) {
        this.loginInjector.injectMembers(login);
    }

    @Override
    public void inject(ModulesApi home) {
        this.homeInjector.injectMembers(home);
    }

    @Override
    public void inject(MyTrainingApi media) {
        this.mediaInjector.injectMembers(media);
    }

    @Override
    public void inject(PlanApi course) {
        this.courseInjector.injectMembers(course);
    }

    @Override
    public void inject(PlanListApi profile) {
        this.profileInjector.injectMembers(profile);
    }

    @Override
    public void inject(PlanScheduleApi reminder) {
        this.reminderInjector.injectMembers(reminder);
    }

    @Override
    public void inject(PlanVideoApi stats) {
        this.statsInjector.injectMembers(stats);
    }

    @Override
    public void inject(SeriesApi record) {
        this.recordInjector.injectMembers(record);
    }

    @Override
    public void inject(DownloadTask task) {
        this.workoutInjector.injectMembers(task);
    }

    @Override
    public void inject(DownloadManager service) {
        this.serviceProvider.injectMembers(service);
    }

    /**
     * Served by the provider that initialize built from databaseModule's UserDaoFactory.
     */
    @Override
    public UserDao getDatabase() {
        return this.databaseProvider.get();
    }

    @Override
    public CurrentUserCache getPreferences() {
        return this.preferencesProvider.get();
    }

    /**
     * The provider-level AppComponent is the only module that can be supplied. Every other module
     * is created with its no-argument constructor in build.
     */
    public static final class Builder {
        private tv.lanlelia.fitness.provider.di.component.AppComponent appModule;
        private DatabaseModule databaseModule;
        private ServiceModule preferencesModule;
        private SessionModule sessionModule;
        private NetworkModule networkModule;
        private UserPrefsModule repositoryModule;

        private Builder() {
        }

        public Builder setAppModule(tv.lanlelia.fitness.provider.di.component.AppComponent component) {
            this.appModule = Preconditions.checkNotNull(component);
            return this;
        }

        /**
         * The other modules fall back to defaults, but the provider-level AppComponent has none, so
         * build throws IllegalStateException until setAppModule has been called.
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
                throw new IllegalStateException(tv.lanlelia.fitness.provider.di.component.AppComponent.class.getCanonicalName() + " must be set");
            } else {
                return new DaggerAppComponent(this);
            }
        }
    }

    /**
     * Adapts the getApiClient method of the provider-level AppComponent into a provider of
     * PrefsHelper.
     */
    private static class ComponentProvider implements Provider {
        private final tv.lanlelia.fitness.provider.di.component.AppComponent appModule;

        ComponentProvider(tv.lanlelia.fitness.provider.di.component.AppComponent component) {
            this.appModule = component;
        }

        @Override
        public Object get() {
            return this.getDataStore();
        }

        public PrefsHelper getDataStore() {
            return Preconditions.checkNotNull(this.appModule.getApiClient(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
