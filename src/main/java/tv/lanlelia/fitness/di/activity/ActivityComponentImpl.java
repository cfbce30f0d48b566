/*
 * Builds the presenters for eleven activities and PaymentDialog and hands each target to a members
 * injector. For each of these twelve targets, initialize chains four objects in a fixed order: API
 * providers, a presenter members injector, a presenter provider, and finally the target's members
 * injector. API objects come from an AppComponent through small nested Provider classes that ask
 * the component on every get(). The view given to every presenter factory comes from a
 * WeakContextHolder through ContextModule. All wiring runs once, from the private constructor, so
 * a Builder with both dependencies set is the only way to get an instance; after that each inject
 * method only delegates.
 */
package tv.lanlelia.fitness.di.activity;

import com.dalsaria.lifecycle.feedback.FeedbackView;
import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tv.lanlelia.fitness.di.app.AppComponent;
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
import tv.lanlelia.fitness.ui.main.MainActivity;
import tv.lanlelia.fitness.ui.main.MainActivity_MembersInjector;
import tv.lanlelia.fitness.ui.main.MainPresenter;
import tv.lanlelia.fitness.ui.main.MainPresenter_Factory;
import tv.lanlelia.fitness.ui.main.MainPresenter_MembersInjector;
import tv.lanlelia.fitness.ui.plan.detail.PlanDetailActivity;
import tv.lanlelia.fitness.ui.plan.detail.PlanDetailActivityMembersInjector;
import tv.lanlelia.fitness.ui.plan.detail.PlanDetailPresenter;
import tv.lanlelia.fitness.ui.plan.detail.PlanDetailPresenter_Factory;
import tv.lanlelia.fitness.ui.plan.detail.PlanDetailPresenter_MembersInjector;
import tv.lanlelia.fitness.ui.plan.list.PlanListActivity;
import tv.lanlelia.fitness.ui.plan.list.PlanListActivityMembersInjector;
import tv.lanlelia.fitness.ui.plan.list.PlanListPresenter;
import tv.lanlelia.fitness.ui.plan.list.PlanListPresenter_Factory;
import tv.lanlelia.fitness.ui.plan.list.PlanListPresenter_MembersInjector;
import tv.lanlelia.fitness.ui.plan.schedule.PlanScheduleActivity;
import tv.lanlelia.fitness.ui.plan.schedule.PlanScheduleActivityMembersInjector;
import tv.lanlelia.fitness.ui.plan.schedule.PlanScheduleFactory;
import tv.lanlelia.fitness.ui.plan.schedule.PlanScheduleMembersInjector;
import tv.lanlelia.fitness.ui.plan.schedule.PlanSchedulePresenter;
import tv.lanlelia.fitness.ui.plan.video.PlanVideoActivity;
import tv.lanlelia.fitness.ui.plan.video.PlanVideoActivityMembersInjector;
import tv.lanlelia.fitness.ui.plan.video.PlanVideoMembersInjector;
import tv.lanlelia.fitness.ui.plan.video.PlanVideoPresenter;
import tv.lanlelia.fitness.ui.plan.video.PlanVideoPresenterFactory;
import tv.lanlelia.fitness.ui.series.detail.SeriesDetailActivity;
import tv.lanlelia.fitness.ui.series.detail.SeriesDetailActivityMembersInjector;
import tv.lanlelia.fitness.ui.series.detail.SeriesDetailPresenter;
import tv.lanlelia.fitness.ui.series.detail.SeriesDetailPresenter_Factory;
import tv.lanlelia.fitness.ui.series.detail.SeriesDetailPresenter_MembersInjector;
import tv.lanlelia.fitness.ui.series.list.SeriesListActivity;
import tv.lanlelia.fitness.ui.series.list.SeriesListActivity_MembersInjector;
import tv.lanlelia.fitness.ui.series.list.SeriesListPresenter;
import tv.lanlelia.fitness.ui.series.list.SeriesListPresenter_Factory;
import tv.lanlelia.fitness.ui.series.list.SeriesListPresenter_MembersInjector;
import tv.lanlelia.fitness.ui.series.video.SeriesVideoActivity;
import tv.lanlelia.fitness.ui.series.video.SeriesVideoActivityInjector;
import tv.lanlelia.fitness.ui.series.video.SeriesVideoPresenter;
import tv.lanlelia.fitness.ui.series.video.SeriesVideoPresenterFactory;
import tv.lanlelia.fitness.ui.series.video.SeriesVideoPresenterMembersInjector;
import tv.lanlelia.fitness.ui.splash.SplashActivity;
import tv.lanlelia.fitness.ui.splash.SplashActivityInjector;
import tv.lanlelia.fitness.ui.splash.SplashPresenter;
import tv.lanlelia.fitness.ui.splash.SplashPresenterFactory;
import tv.lanlelia.fitness.ui.splash.SplashPresenterMembersInjector;
import tv.lanlelia.fitness.ui.training.MyTrainingActivity;
import tv.lanlelia.fitness.ui.training.MyTrainingActivityMembersInjector;
import tv.lanlelia.fitness.ui.training.TrainingPresenter;
import tv.lanlelia.fitness.ui.training.TrainingPresenter_Factory;
import tv.lanlelia.fitness.ui.training.TrainingPresenter_MembersInjector;
import tv.lanlelia.fitness.ui.user.UserActivity;
import tv.lanlelia.fitness.ui.user.UserActivityMembersInjector;
import tv.lanlelia.fitness.ui.user.UserPresenter;
import tv.lanlelia.fitness.ui.user.UserPresenterFactory;
import tv.lanlelia.fitness.ui.user.UserPresenterMembersInjector;
import tv.lanlelia.fitness.ui.user.payment.PaymentDialog;
import tv.lanlelia.fitness.ui.user.payment.PaymentDialogMembersInjector;
import tv.lanlelia.fitness.ui.user.payment.PaymentPresenter;
import tv.lanlelia.fitness.ui.user.payment.PaymentPresenterFactory;
import tv.lanlelia.fitness.ui.user.payment.PaymentPresenterMembersInjector;

/**
 * One instance holds one AppComponent and one WeakContextHolder, so every presenter chain built
 * here shares those two sources.
 */
public final class ActivityComponentImpl implements ActivityInjector {
    /**
     * Used only by inject(PlanListActivity); it is the last link of the plan-list chain, built
     * from planListPresenterProvider.
     */
    private MembersInjector<PlanListActivity> planListActivityInjector;

    /**
     * Backed by TrainingDataFactory; passed only to the training presenter injector.
     */
    private Provider<TrainingApi> trainingApiProvider;

    /**
     * Takes only trainingApiProvider; TrainingPresenter_Factory later combines it with
     * viewProvider.
     */
    private MembersInjector<TrainingPresenter> trainingPresenterInjector;

    private Provider<TrainingPresenter> trainingPresenterProvider;

    private MembersInjector<MyTrainingActivity> myTrainingActivityInjector;

    /**
     * Backed by PlanDataFactory, which reads component.planScheduleApi(); it is separate from
     * planApiProvider, which serves plan detail.
     */
    private Provider<PlanScheduleApi> planScheduleApiProvider;

    private MembersInjector<PlanSchedulePresenter> planSchedulePresenterInjector;

    private Provider<PlanSchedulePresenter> planSchedulePresenterProvider;

    private MembersInjector<PlanScheduleActivity> planScheduleActivityInjector;

    /**
     * Feeds both SeriesVideoPresenter and PlanVideoPresenter.
     */
    private Provider<PlanVideoApi> planVideoApiProvider;

    private MembersInjector<SeriesVideoPresenter> seriesVideoPresenterInjector;

    private Provider<SeriesVideoPresenter> seriesVideoPresenterProvider;

    private MembersInjector<SeriesVideoActivity> seriesVideoActivityInjector;

    private MembersInjector<PlanVideoPresenter> planVideoPresenterInjector;

    private Provider<PlanVideoPresenter> planVideoPresenterProvider;

    private MembersInjector<PlanVideoActivity> planVideoActivityInjector;

    private MembersInjector<PaymentPresenter> paymentPresenterInjector;

    private Provider<PaymentPresenter> paymentPresenterProvider;

    private MembersInjector<PaymentDialog> paymentDialogInjector;

    /**
     * Passed only to the splash presenter injector, so the splash chain depends on nothing else in
     * this class.
     */
    private Provider<SplashApi> splashApiProvider;

    private MembersInjector<SplashPresenter> splashPresenterInjector;

    private Provider<SplashPresenter> splashPresenterProvider;

    private MembersInjector<SplashActivity> splashActivityInjector;

    /**
     * Passed only to the main presenter injector.
     */
    private Provider<MainApi> mainApiProvider;

    /**
     * This one UserApi provider is passed to the main, plan-detail, series-detail, user and
     * payment presenters.
     */
    private Provider<UserApi> userApiProvider;

    /**
     * One PrefsStore provider passed to the main, series-detail and user presenter injectors.
     */
    private Provider<PrefsStore> prefsStoreProvider;

    private MembersInjector<MainPresenter> mainPresenterInjector;

    /**
     * Reads the WeakContextHolder again on each get() and is passed to all twelve presenter
     * factories; once the held view has been collected, a get() on it throws NullPointerException
     * from ContextModule instead of returning null.
     */
    private Provider<FeedbackView> viewProvider;

    /**
     * Consumed by mainActivityInjector; built from mainPresenterInjector and viewProvider.
     */
    private Provider<MainPresenter> mainPresenterProvider;

    private MembersInjector<MainActivity> mainActivityInjector;

    private Provider<PlanApi> planApiProvider;

    private MembersInjector<PlanDetailPresenter> planDetailPresenterInjector;

    private Provider<PlanDetailPresenter> planDetailPresenterProvider;

    private MembersInjector<PlanDetailActivity> planDetailActivityInjector;

    private Provider<SeriesApi> seriesApiProvider;

    private MembersInjector<SeriesDetailPresenter> seriesDetailPresenterInjector;

    private Provider<SeriesDetailPresenter> seriesDetailPresenterProvider;

    private MembersInjector<SeriesDetailActivity> seriesDetailActivityInjector;

    private MembersInjector<UserPresenter> userPresenterInjector;

    private Provider<UserPresenter> userPresenterProvider;

    private MembersInjector<UserActivity> userActivityInjector;

    /**
     * Backed by SeriesListDataFactory, which reads component.seriesCategoryApi(); passed only to
     * the series list presenter injector.
     */
    private Provider<SeriesCategoryApi> seriesCategoryApiProvider;

    private MembersInjector<SeriesListPresenter> seriesListPresenterInjector;

    private Provider<SeriesListPresenter> seriesListPresenterProvider;

    private MembersInjector<SeriesListActivity> seriesListActivityInjector;

    /**
     * Backed by PlanListDataFactory; passed only to the plan list presenter injector.
     */
    private Provider<PlanListApi> planListApiProvider;

    private MembersInjector<PlanListPresenter> planListPresenterInjector;

    /**
     * Built from planListPresenterInjector and viewProvider, and consumed by
     * planListActivityInjector.
     */
    private Provider<PlanListPresenter> planListPresenterProvider;

    /**
     * Reached only from Builder.build, which has already rejected a missing module or component;
     * the assert runs only when assertions are enabled.
     */
    private ActivityComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Starts an empty Builder; setComponent and setModule must both be called before build
     * succeeds.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Fills every field in dependency order. Each create call or constructor receives the value
     * its argument fields hold at that moment, so a provider must be assigned before any line that
     * passes it on. For example, moving the userApiProvider assignment below the main presenter
     * injector would hand that injector null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The nested factories only store builder.component here; they ask it for an API object on
        // each get(), not now.
        this.mainApiProvider = new MainApiFactory(builder.component);
        this.userApiProvider = new SessionFactory(builder.component);
        this.prefsStoreProvider = new RepositoryFactory(builder.component);
        // Built before mainPresenterProvider because the presenter factory takes this injector as
        // its first argument; every chain below keeps the same order.
        this.mainPresenterInjector = MainPresenter_MembersInjector.create(mainApiProvider, userApiProvider, prefsStoreProvider);
        // One view provider for the whole component; builder.module is non-null because build
        // checks it first.
        this.viewProvider = ContextModule.create(builder.module);
        this.mainPresenterProvider = MainPresenter_Factory.create(mainPresenterInjector, viewProvider);
        // Closes the main chain; the same four-step pattern repeats for each target below.
        this.mainActivityInjector = MainActivity_MembersInjector.create(mainPresenterProvider);
        this.planApiProvider = new PlanApiFactory(builder.component);
        // Reuses the userApiProvider made for the main chain instead of creating another
        // SessionFactory.
        this.planDetailPresenterInjector = PlanDetailPresenter_MembersInjector.create(planApiProvider, userApiProvider);
        this.planDetailPresenterProvider = PlanDetailPresenter_Factory.create(planDetailPresenterInjector, viewProvider);
        this.planDetailActivityInjector = PlanDetailActivityMembersInjector.create(planDetailPresenterProvider);
        this.seriesApiProvider = new SeriesApiFactory(builder.component);
        // Reuses both userApiProvider and prefsStoreProvider assigned earlier for the main chain.
        this.seriesDetailPresenterInjector = SeriesDetailPresenter_MembersInjector.create(seriesApiProvider, userApiProvider, prefsStoreProvider);
        this.seriesDetailPresenterProvider = SeriesDetailPresenter_Factory.create(seriesDetailPresenterInjector, viewProvider);
        this.seriesDetailActivityInjector = SeriesDetailActivityMembersInjector.create(seriesDetailPresenterProvider);
        // Arguments go PrefsStore first, then UserApi, the reverse of the main presenter; each
        // call follows its own create parameters, not the field order.
        this.userPresenterInjector = UserPresenterMembersInjector.create(prefsStoreProvider, userApiProvider);
        this.userPresenterProvider = UserPresenterFactory.create(userPresenterInjector, viewProvider);
        this.userActivityInjector = UserActivityMembersInjector.create(userPresenterProvider);
        // SeriesListDataFactory supplies SeriesCategoryApi from component.seriesCategoryApi().
        this.seriesCategoryApiProvider = new SeriesListDataFactory(builder.component);
        this.seriesListPresenterInjector = SeriesListPresenter_MembersInjector.create(seriesCategoryApiProvider);
        this.seriesListPresenterProvider = SeriesListPresenter_Factory.create(seriesListPresenterInjector, viewProvider);
        this.seriesListActivityInjector = SeriesListActivity_MembersInjector.create(seriesListPresenterProvider);
        // PlanListDataFactory supplies PlanListApi; the plan list chain uses no shared provider
        // except viewProvider.
        this.planListApiProvider = new PlanListDataFactory(builder.component);
        this.planListPresenterInjector = PlanListPresenter_MembersInjector.create(planListApiProvider);
        this.planListPresenterProvider = PlanListPresenter_Factory.create(planListPresenterInjector, viewProvider);
        this.planListActivityInjector = PlanListActivityMembersInjector.create(planListPresenterProvider);
        // TrainingDataFactory supplies TrainingApi; like the plan list chain, this one depends
        // only on its own API provider and viewProvider.
        this.trainingApiProvider = new TrainingDataFactory(builder.component);
        this.trainingPresenterInjector = TrainingPresenter_MembersInjector.create(trainingApiProvider);
        this.trainingPresenterProvider = TrainingPresenter_Factory.create(trainingPresenterInjector, viewProvider);
        this.myTrainingActivityInjector = MyTrainingActivityMembersInjector.create(trainingPresenterProvider);
        // PlanDataFactory supplies PlanScheduleApi, not PlanApi; PlanApi comes from PlanApiFactory
        // in the plan-detail chain.
        this.planScheduleApiProvider = new PlanDataFactory(builder.component);
        this.planSchedulePresenterInjector = PlanScheduleMembersInjector.create(planScheduleApiProvider);
        this.planSchedulePresenterProvider = PlanScheduleFactory.create(planSchedulePresenterInjector, viewProvider);
        this.planScheduleActivityInjector = PlanScheduleActivityMembersInjector.create(planSchedulePresenterProvider);
        // SeriesVideoDataFactory supplies PlanVideoApi from component.planVideoApi(); this
        // assignment must stay above both video chains, since each passes the field on.
        this.planVideoApiProvider = new SeriesVideoDataFactory(builder.component);
        this.seriesVideoPresenterInjector = SeriesVideoPresenterMembersInjector.create(planVideoApiProvider);
        this.seriesVideoPresenterProvider = SeriesVideoPresenterFactory.create(seriesVideoPresenterInjector, viewProvider);
        this.seriesVideoActivityInjector = SeriesVideoActivityInjector.create(seriesVideoPresenterProvider);
        // Reuses planVideoApiProvider. This class declares no separate PlanVideoApi provider
        // for the plan video screen.
        this.planVideoPresenterInjector = PlanVideoMembersInjector.create(planVideoApiProvider);
        this.planVideoPresenterProvider = PlanVideoPresenterFactory.create(planVideoPresenterInjector, viewProvider);
        this.planVideoActivityInjector = PlanVideoActivityMembersInjector.create(planVideoPresenterProvider);
        // The payment presenter takes only UserApi, from the shared UserApi provider.
        this.paymentPresenterInjector = PaymentPresenterMembersInjector.create(userApiProvider);
        // PaymentDialog gets its presenter through the same provider-and-injector pattern as the
        // activities.
        this.paymentPresenterProvider = PaymentPresenterFactory.create(paymentPresenterInjector, viewProvider);
        this.paymentDialogInjector = PaymentDialogMembersInjector.create(paymentPresenterProvider);
        // The splash chain is last, and no other chain uses its providers, so its place in the
        // order can change freely.
        this.splashApiProvider = new SplashDataFactory(builder.component);
        this.splashPresenterInjector = SplashPresenterMembersInjector.create(splashApiProvider);
        this.splashPresenterProvider = SplashPresenterFactory.create(splashPresenterInjector, viewProvider);
        this.splashActivityInjector = SplashActivityInjector.create(splashPresenterProvider);
    }

    /**
     * Each inject override passes its target to the members injector built for that type in
     * initialize; because initialize runs in the constructor, every injector is set before any
     * inject call can happen.
     */
    @Override
    public void inject(PlanListActivity activity) {
        planListActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(MyTrainingActivity activity) {
        myTrainingActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(PlanScheduleActivity activity) {
        planScheduleActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(SplashActivity activity) {
        splashActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(UserActivity activity) {
        userActivityInjector.injectMembers(activity);
    }

    /**
     * The only target that is a dialog rather than an activity; it goes through the payment chain.
     */
    @Override
    public void inject(PaymentDialog dialog) {
        paymentDialogInjector.injectMembers(dialog);
    }

    @Override
    public void inject(MainActivity activity) {
        mainActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(PlanDetailActivity activity) {
        planDetailActivityInjector.injectMembers(activity);
    }

    /**
     * Shares its PlanVideoApi source, planVideoApiProvider, with inject(PlanVideoActivity).
     */
    @Override
    public void inject(SeriesVideoActivity activity) {
        seriesVideoActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(PlanVideoActivity activity) {
        planVideoActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(SeriesListActivity activity) {
        seriesListActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(SeriesDetailActivity activity) {
        seriesDetailActivityInjector.injectMembers(activity);
    }

    /**
     * Collects the two dependencies. The setters reject null immediately with
     * NullPointerException, and build rejects a missing one with IllegalStateException naming the
     * class.
     */
    public static final class Builder {
        /**
         * Source of the view for every presenter, read through ContextModule on each request.
         */
        private WeakContextHolder module;

        /**
         * Source of every API object; each nested factory keeps this reference.
         */
        private AppComponent component;

        private Builder() {
        }

        /**
         * Returns this for chaining; a second call replaces the earlier component.
         */
        public Builder setComponent(AppComponent component) {
            this.component = Preconditions.checkNotNull(component);
            return this;
        }

        public Builder setModule(WeakContextHolder module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Checks module before component, so with neither set the error names WeakContextHolder.
         * It returns the ActivityInjector type, so callers see only the inject methods.
         */
        public ActivityInjector build() {
            if (module == null) {
                throw new IllegalStateException(WeakContextHolder.class.getCanonicalName() + " must be set");
            }
            if (component == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ActivityComponentImpl(this);
        }
    }

    /**
     * Every nested factory below follows one pattern: it keeps the AppComponent and, on every
     * get(), calls the matching component method and throws NullPointerException with the fixed
     * message if that returned null. None of them caches a result, so whether repeated calls yield
     * the same object depends on the AppComponent.
     */
    private static class SplashDataFactory implements Provider<SplashApi> {
        private final AppComponent component;

        SplashDataFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public SplashApi get() {
            return provideSplashApi();
        }

        public SplashApi provideSplashApi() {
            return Preconditions.checkNotNull(component.splashApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies PlanVideoApi from component.planVideoApi(); one instance serves both the series
     * video chain and the plan video chain.
     */
    private static class SeriesVideoDataFactory implements Provider<PlanVideoApi> {
        private final AppComponent component;

        SeriesVideoDataFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public PlanVideoApi get() {
            return providePlanVideoApi();
        }

        public PlanVideoApi providePlanVideoApi() {
            return Preconditions.checkNotNull(component.planVideoApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies PlanScheduleApi from component.planScheduleApi(); it backs planScheduleApiProvider.
     */
    private static class PlanDataFactory implements Provider<PlanScheduleApi> {
        private final AppComponent component;

        PlanDataFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public PlanScheduleApi get() {
            return providePlanScheduleApi();
        }

        public PlanScheduleApi providePlanScheduleApi() {
            return Preconditions.checkNotNull(component.planScheduleApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies TrainingApi from component.trainingApi(); it backs trainingApiProvider.
     */
    private static class TrainingDataFactory implements Provider<TrainingApi> {
        private final AppComponent component;

        TrainingDataFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public TrainingApi get() {
            return provideTrainingApi();
        }

        public TrainingApi provideTrainingApi() {
            return Preconditions.checkNotNull(component.trainingApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies PlanListApi from component.planListApi(); it backs planListApiProvider.
     */
    private static class PlanListDataFactory implements Provider<PlanListApi> {
        private final AppComponent component;

        PlanListDataFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public PlanListApi get() {
            return providePlanListApi();
        }

        public PlanListApi providePlanListApi() {
            return Preconditions.checkNotNull(component.planListApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies SeriesCategoryApi from component.seriesCategoryApi(); it backs
     * seriesCategoryApiProvider.
     */
    private static class SeriesListDataFactory implements Provider<SeriesCategoryApi> {
        private final AppComponent component;

        SeriesListDataFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public SeriesCategoryApi get() {
            return provideSeriesCategoryApi();
        }

        public SeriesCategoryApi provideSeriesCategoryApi() {
            return Preconditions.checkNotNull(component.seriesCategoryApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies SeriesApi from component.seriesApi(); the series detail chain is its only user.
     */
    private static class SeriesApiFactory implements Provider<SeriesApi> {
        private final AppComponent component;

        SeriesApiFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public SeriesApi get() {
            return provideSeriesApi();
        }

        public SeriesApi provideSeriesApi() {
            return Preconditions.checkNotNull(component.seriesApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies PlanApi from component.planApi(); the plan detail chain is its only user.
     */
    private static class PlanApiFactory implements Provider<PlanApi> {
        private final AppComponent component;

        PlanApiFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public PlanApi get() {
            return providePlanApi();
        }

        public PlanApi providePlanApi() {
            return Preconditions.checkNotNull(component.planApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads PrefsStore from the AppComponent; a nested class of the same name in AppComponentImpl
     * reads it from a ProviderComponent instead.
     */
    private static class RepositoryFactory implements Provider<PrefsStore> {
        private final AppComponent component;

        RepositoryFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public PrefsStore get() {
            return providePrefsStore();
        }

        public PrefsStore providePrefsStore() {
            return Preconditions.checkNotNull(component.prefsStore(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backs the shared userApiProvider; each get() goes to component.userApi() again.
     */
    private static class SessionFactory implements Provider<UserApi> {
        private final AppComponent component;

        SessionFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public UserApi get() {
            return provideUserApi();
        }

        public UserApi provideUserApi() {
            return Preconditions.checkNotNull(component.userApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies MainApi from component.mainApi(); it backs mainApiProvider.
     */
    private static class MainApiFactory implements Provider<MainApi> {
        private final AppComponent component;

        MainApiFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public MainApi get() {
            return provideMainApi();
        }

        public MainApi provideMainApi() {
            return Preconditions.checkNotNull(component.mainApi(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
