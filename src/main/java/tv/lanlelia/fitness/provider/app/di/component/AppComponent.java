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

/**
 * These are the injection entry points for the API, download and task classes, plus two accessors.
 * DaggerAppComponent implements this interface, so each new target needs a method here and an
 * injector in its initialize.
 */
public interface AppComponent {
    void inject(ApiServiceBase asyncTask);

    void inject(SeriesCategoryApiImpl asyncTask);

    void inject(SplashApiImpl asyncTask);

    void inject(UserApiImpl asyncTask);

    void inject(ModulesApi asyncTask);

    void inject(MyTrainingApi asyncTask);

    void inject(PlanApi asyncTask);

    void inject(PlanListApi asyncTask);

    void inject(PlanScheduleApi asyncTask);

    void inject(PlanVideoApi asyncTask);

    void inject(SeriesApi asyncTask);

    void inject(DownloadTask asyncTask);

    void inject(DownloadManager downloadApi);

    /**
     * These accessors let callers get the UserDao and the CurrentUserCache without an inject
     * target.
     */
    UserDao getDatabase();

    CurrentUserCache getPreferences();
}
