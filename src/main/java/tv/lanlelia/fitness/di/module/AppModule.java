/*
 * Plain factory methods, one per repository interface, each building a new implementation. The
 * generated Provide*Factory classes call them through get. Which class backs each interface is
 * decided only here.
 */
package tv.lanlelia.fitness.di.module;

import tv.lanlelia.fitness.provider.http.api.ModulesApi;
import tv.lanlelia.fitness.provider.http.api.MyTrainingApi;
import tv.lanlelia.fitness.provider.http.api.SeriesCategoryApiImpl;
import tv.lanlelia.fitness.provider.http.api.SplashApiImpl;
import tv.lanlelia.fitness.provider.http.api.UserApiImpl;
import tv.lanlelia.fitness.provider.logic.repository.api.MainApi;
import tv.lanlelia.fitness.provider.logic.repository.api.PlanApi;
import tv.lanlelia.fitness.provider.logic.repository.api.PlanListApi;
import tv.lanlelia.fitness.provider.logic.repository.api.PlanScheduleApi;
import tv.lanlelia.fitness.provider.logic.repository.api.PlanVideoApi;
import tv.lanlelia.fitness.provider.logic.repository.api.SeriesApi;
import tv.lanlelia.fitness.provider.logic.repository.api.SeriesCategoryApi;
import tv.lanlelia.fitness.provider.logic.repository.api.SplashApi;
import tv.lanlelia.fitness.provider.logic.repository.api.TrainingApi;
import tv.lanlelia.fitness.provider.logic.repository.api.UserApi;

/**
 * Makes the repositories behind the app component's API methods, one new object per call; the
 * component keeps the first of each.
 */
public class AppModule {

    /**
     * The interface MainApi is backed by ModulesApi.
     */
    public MainApi provideMainApi() {
        return new ModulesApi();
    }

    /**
     * Returns a new UserApiImpl on every call, with nothing cached.
     */
    public UserApi provideUserApi() {
        return new UserApiImpl();
    }

    public SeriesCategoryApi provideSeriesCategoryApi() {
        return new SeriesCategoryApiImpl();
    }

    /**
     * The implementation shares the simple name SeriesApi with the interface, so it is written
     * fully qualified.
     */
    public SeriesApi provideSeriesApi() {
        return new tv.lanlelia.fitness.provider.http.api.SeriesApi();
    }

    /**
     * The interface TrainingApi is backed by MyTrainingApi.
     */
    public TrainingApi provideTrainingApi() {
        return new MyTrainingApi();
    }

    /**
     * Written fully qualified for the same reason as SeriesApi, because the implementation and the
     * interface share one simple name.
     */
    public PlanListApi providePlanListApi() {
        return new tv.lanlelia.fitness.provider.http.api.PlanListApi();
    }

    /**
     * Same simple-name clash as the other plan APIs, so this one is written fully qualified too.
     */
    public PlanApi providePlanApi() {
        return new tv.lanlelia.fitness.provider.http.api.PlanApi();
    }

    /**
     * Fully qualified, since the interface PlanScheduleApi is also imported.
     */
    public PlanScheduleApi providePlanScheduleApi() {
        return new tv.lanlelia.fitness.provider.http.api.PlanScheduleApi();
    }

    /**
     * Fully qualified, since the interface PlanVideoApi is also imported.
     */
    public PlanVideoApi providePlanVideoApi() {
        return new tv.lanlelia.fitness.provider.http.api.PlanVideoApi();
    }

    /**
     * Calling it twice yields two separate SplashApiImpl objects.
     */
    public SplashApi provideSplashApi() {
        return new SplashApiImpl();
    }
}
