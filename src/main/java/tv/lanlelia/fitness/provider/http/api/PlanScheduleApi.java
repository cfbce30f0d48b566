/*
 * Fetches one plan's schedule for the user with a GET request and passes download entries to a
 * DownloadManager. Both client and downloadManager are filled by the inject call in the
 * constructor. getPlanSchedule uses client, and saveDownloadEntry uses downloadManager.
 */
package tv.lanlelia.fitness.provider.http.api;

import io.reactivex.Observable;

import com.mirezo.net.http.model.request.RequestFactory;

import tv.lanlelia.fitness.provider.dal.db.model.FitDownloadEntry;
import tv.lanlelia.fitness.provider.dal.net.download2.DownloadManager;
import tv.lanlelia.fitness.provider.dal.net.http.entity.PlanSchedule;
import tv.lanlelia.fitness.provider.dal.net.http.response.PlanScheduleResponse;
import tv.lanlelia.fitness.provider.logic.repository.base.BaseRepository;
import tv.lanlelia.fitness.provider.support.rx.common.RxSchedulers;

public class PlanScheduleApi extends BaseRepository implements tv.lanlelia.fitness.provider.logic.repository.api.PlanScheduleApi {

    RequestFactory client;

    /**
     * Set by injection alongside client; saveDownloadEntry throws NullPointerException if it has
     * not been set.
     */
    DownloadManager downloadManager;

    public PlanScheduleApi() {
        getUserComponent().inject(this);
    }

    @Override
    public Observable<PlanSchedule> getPlanSchedule(long planId) {
        // Here planId is added before useGet() is called, unlike PlanApi, which adds it after.
        return client.newRequest("http://service.example/api/user/trainplan")
                .addParameter("planId", planId)
                .useGet()
                .execute(PlanScheduleResponse.class)
                .subscribeOn(RxSchedulers.io())
                .compose(bizResultTransformer())
                .map(PlanScheduleResponse::getPlanSchedule);
    }

    /**
     * Performs no network request here and returns as soon as enqueue returns. Whatever happens to
     * the entry after that is up to DownloadManager.
     */
    @Override
    public void saveDownloadEntry(FitDownloadEntry entry) {
        downloadManager.enqueue(entry);
    }
}
