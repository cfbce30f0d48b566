/*
 * Hands out the repository objects listed by AppComponent. The private constructor runs initialize
 * once, which sets one provider per interface method. PrefsStore comes from a ProviderComponent
 * through a nested factory on every call. The other ten come from AppModule factories wrapped in
 * DoubleCheck, so each is created on first request and the same object is returned afterwards for
 * this component. The Builder needs the ProviderComponent and supplies its own AppModule.
 */
package tv.lanlelia.fitness.di.app;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tv.lanlelia.fitness.di.module.AppModule;
import tv.lanlelia.fitness.di.module.ProvideMainApiFactory;
import tv.lanlelia.fitness.di.module.ProvidePlanApiFactory;
import tv.lanlelia.fitness.di.module.ProvidePlanListApiFactory;
import tv.lanlelia.fitness.di.module.ProvidePlanScheduleApiFactory;
import tv.lanlelia.fitness.di.module.ProvidePlanVideoApiFactory;
import tv.lanlelia.fitness.di.module.ProvideSeriesApiFactory;
import tv.lanlelia.fitness.di.module.ProvideSeriesCategoryApiFactory;
import tv.lanlelia.fitness.di.module.ProvideSplashApiFactory;
import tv.lanlelia.fitness.di.module.ProvideTrainingApiFactory;
import tv.lanlelia.fitness.di.module.ProvideUserApiFactory;
import tv.lanlelia.fitness.di.provider.ProviderComponent;
import tv.lanlelia.fitness.provider.logic.repository.api.MainApi;
import tv.lanlelia.fitness.provider.logic.repository.api.PlanApi;
import tv.lanlelia.fitness.provider.logic.repository.api.PlanListApi;
import tv.lanlelia.fitness.provider.logic.repository.api.PlanScheduleApi;
import tv.lanlelia.fitness.provider.logic.repository.api.PlanVideoApi;
import tv.lanlelia.fitness.provider.logic.repository.api.PrefsStore;
import tv.lanlelia.fitness.provider.logic.repository.api.SeriesApi;
import tv.lanlelia.fitness.provider.logic.repository.api.SeriesCategoryApi;
import tv.lanlelia.fitness.provider.logic.repository.api.SplashApi;
import tv.lanlelia.fitness.provider.logic.repository.api.TrainingApi;
import tv.lanlelia.fitness.provider.logic.repository.api.UserApi;

public final class AppComponentImpl implements AppComponent {
    /**
     * Not wrapped in DoubleCheck, so each prefsStore() call reaches ProviderComponent.prefsStore()
     * again, and any sharing depends on that component.
     */
    private Provider<PrefsStore> prefsStoreProvider;

    private Provider<MainApi> mainApiProvider;

    private Provider<UserApi> userApiProvider;

    private Provider<SeriesCategoryApi> seriesCategoryApiProvider;

    private Provider<SeriesApi> seriesApiProvider;

    private Provider<TrainingApi> trainingApiProvider;

    private Provider<PlanListApi> planListApiProvider;

    private Provider<PlanApi> planApiProvider;

    private Provider<PlanScheduleApi> planScheduleApiProvider;

    private Provider<PlanVideoApi> planVideoApiProvider;

    private Provider<SplashApi> splashApiProvider;

    /**
     * Reached only from Builder.build, after its checks; the assert runs only when assertions are
     * enabled.
     */
    private AppComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order among these lines does not matter, because no provider here takes another; each reads
     * only builder fields.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.prefsStoreProvider = new RepositoryFactory(builder.appDependencies);
        // DoubleCheck makes the MainApi on the first get(), and later calls from any thread
        // receive that same object; the nine lines below work the same way for their types.
        this.mainApiProvider = DoubleCheck.provider(ProvideMainApiFactory.create(builder.module));
        this.userApiProvider = DoubleCheck.provider(ProvideUserApiFactory.create(builder.module));
        this.seriesCategoryApiProvider = DoubleCheck.provider(ProvideSeriesCategoryApiFactory.create(builder.module));
        this.seriesApiProvider = DoubleCheck.provider(ProvideSeriesApiFactory.create(builder.module));
        this.trainingApiProvider = DoubleCheck.provider(ProvideTrainingApiFactory.create(builder.module));
        this.planListApiProvider = DoubleCheck.provider(ProvidePlanListApiFactory.create(builder.module));
        this.planApiProvider = DoubleCheck.provider(ProvidePlanApiFactory.create(builder.module));
        this.planScheduleApiProvider = DoubleCheck.provider(ProvidePlanScheduleApiFactory.create(builder.module));
        this.planVideoApiProvider = DoubleCheck.provider(ProvidePlanVideoApiFactory.create(builder.module));
        this.splashApiProvider = DoubleCheck.provider(ProvideSplashApiFactory.create(builder.module));
    }

    /**
     * Can throw NullPointerException when ProviderComponent.prefsStore() returns null, through the
     * nested factory's check.
     */
    @Override
    public PrefsStore prefsStore() {
        return prefsStoreProvider.get();
    }

    @Override
    public MainApi mainApi() {
        // Returns the cached MainApi after the first call; the other DoubleCheck-backed accessors
        // below behave the same.
        return mainApiProvider.get();
    }

    @Override
    public UserApi userApi() {
        return userApiProvider.get();
    }

    @Override
    public SeriesCategoryApi seriesCategoryApi() {
        return seriesCategoryApiProvider.get();
    }

    @Override
    public SeriesApi seriesApi() {
        return seriesApiProvider.get();
    }

    @Override
    public TrainingApi trainingApi() {
        return trainingApiProvider.get();
    }

    @Override
    public PlanListApi planListApi() {
        return planListApiProvider.get();
    }

    @Override
    public PlanApi planApi() {
        return planApiProvider.get();
    }

    @Override
    public PlanScheduleApi planScheduleApi() {
        return planScheduleApiProvider.get();
    }

    @Override
    public PlanVideoApi planVideoApi() {
        return planVideoApiProvider.get();
    }

    @Override
    public SplashApi splashApi() {
        return splashApiProvider.get();
    }

    /**
     * Has a setter only for the ProviderComponent; module starts null and has no setter, so build
     * always creates a new AppModule.
     */
    public static final class Builder {
        private AppModule module;

        private ProviderComponent appDependencies;

        private Builder() {
        }

        /**
         * Rejects null immediately with NullPointerException, returns this for chaining, and lets
         * a second call replace the earlier value.
         */
        public Builder setAppDependencies(ProviderComponent appDependencies) {
            this.appDependencies = Preconditions.checkNotNull(appDependencies);
            return this;
        }

        /**
         * Throws IllegalStateException naming ProviderComponent when setAppDependencies was never
         * called; the returned AppComponent type exposes only the eleven accessors.
         */
        public AppComponent build() {
            if (module == null) {
                this.module = new AppModule();
            }
            if (appDependencies == null) {
                throw new IllegalStateException(
                        ProviderComponent.class.getCanonicalName()
                                + " must be set");
            }
            return new AppComponentImpl(this);
        }
    }

    /**
     * Backs prefsStoreProvider. On every get() it asks the ProviderComponent again and throws
     * NullPointerException with the fixed message if that returns null; nothing is cached.
     */
    private static class RepositoryFactory implements Provider<PrefsStore> {
        private final ProviderComponent dependencies;

        RepositoryFactory(ProviderComponent dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public PrefsStore get() {
            return providePrefsStore();
        }

        public PrefsStore providePrefsStore() {
            return Preconditions.checkNotNull(dependencies.prefsStore(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
