/*
 * Lists the eleven repository objects an app-level component must hand out; ActivityComponentImpl
 * wraps each method in a nested Provider and rejects a null result. In AppComponentImpl,
 * prefsStore is read from a ProviderComponent on each call, while the other ten come from
 * AppModule factories and are cached per component.
 */
package tv.lanlelia.fitness.di.app;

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

/**
 * 全局注册器
 */
public interface AppComponent {

    /**
     * In AppComponentImpl this is the only method whose result is not cached by DoubleCheck.
     */
    PrefsStore prefsStore();

    MainApi mainApi();

    UserApi userApi();

    SeriesCategoryApi seriesCategoryApi();

    SeriesApi seriesApi();

    TrainingApi trainingApi();

    PlanListApi planListApi();

    PlanApi planApi();

    PlanScheduleApi planScheduleApi();

    PlanVideoApi planVideoApi();

    SplashApi splashApi();
}
