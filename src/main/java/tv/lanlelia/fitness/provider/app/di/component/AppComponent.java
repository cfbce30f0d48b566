/*
 * Declares what the application-level injector offers: filling the fields of HTTP API objects,
 * download tasks and the download manager that callers have already built, plus direct access to
 * the user DAO and the current-user cache. Callers pass an instance to the matching inject
 * overload. DaggerAppComponent handles each overload by handing the object to a per-type members
 * injector.
 */
package tv.lanlelia.fitness.provider.app.di.component;

import tv.lanlelia.fitness.provider.http.api.ApiServiceBase;
import tv.lanlelia.fitness.provider.http.api.SeriesCategoryApiImpl;
import tv.lanlelia.fitness.provider.http.api.SplashApiImpl;
import tv.lanlelia.fitness.provider.http.api.UserApiImpl;
import tv.lanlelia.fitness.provider.http.api.ModulesApi;
import tv.lanlelia.fitness.provider.http.api.MyTrainingApi;
import tv.lanlelia.fitness.provider.http.api.PlanApi;
import tv.lanlelia.fitness.provider.http.api.PlanListApi;
import tv.lanlelia.fitness.provider.http.api.PlanScheduleApi;
import tv.lanlelia.fitness.provider.http.api.PlanVideoApi;
import tv.lanlelia.fitness.provider.http.api.SeriesApi;
import tv.lanlelia.fitness.provider.logic.repository.user.CurrentUserCache;
import tv.lanlelia.fitness.provider.dal.db.dao.api.UserDao;
import tv.lanlelia.fitness.provider.dal.net.download2.DownloadManager;
import tv.lanlelia.fitness.provider.dal.net.download2.DownloadTask;

public interface AppComponent {
    void inject(ApiServiceBase apiService);

    void inject(SeriesCategoryApiImpl seriesCategoryApi);

    void inject(SplashApiImpl splashApi);

    void inject(UserApiImpl userApi);

    void inject(ModulesApi modulesApi);

    void inject(MyTrainingApi myTrainingApi);

    void inject(PlanApi planApi);

    void inject(PlanListApi planListApi);

    void inject(PlanScheduleApi planScheduleApi);

    void inject(PlanVideoApi planVideoApi);

    void inject(SeriesApi seriesApi);

    void inject(DownloadTask task);

    void inject(DownloadManager downloadManager);

    /**
     * Returns the component's cached UserDao, the same instance that the UserApiImpl injector
     * receives.
     */
    UserDao getUserDao();

    CurrentUserCache getCurrentUserCache();
}
