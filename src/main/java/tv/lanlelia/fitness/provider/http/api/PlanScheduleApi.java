package tv.lanlelia.fitness.provider.http.api;

import b.a.g_2;

import com.mirezo.net.http.model.request.c_2;

import tv.lanlelia.fitness.provider.dal.db.model.FitDownloadEntry;
import tv.lanlelia.fitness.provider.dal.net.download2.DownloadManager;
import tv.lanlelia.fitness.provider.dal.net.http.entity.PlanSchedule;
import tv.lanlelia.fitness.provider.dal.net.http.response.PlanScheduleResponse;
import tv.lanlelia.fitness.provider.logic.repository.base.BaseRepository;
import tv.lanlelia.fitness.provider.domain.repository.contract.IPlanScheduleApi;
import tv.lanlelia.fitness.provider.support.rx.transformer.TransformerFactory;

/**
 * Combines the schedule request with download queuing. Both the client and the download manager
 * are injected in the constructor.
 */
public class PlanScheduleApi extends BaseRepository implements IPlanScheduleApi {

    c_2 client;

    /**
     * Package-private so PlanScheduleApiInjector can assign it. It stays unset until injection.
     */
    DownloadManager downloadManager;

    public PlanScheduleApi() {
        getPrefsStore().inject(this);
    }

    @Override
    public g_2<PlanSchedule> getPlanSchedule(long planId) {
        // Here planId is added before c() is called, unlike PlanApi, which adds it after.
        return client.a("http://service.example/api/user/trainplan")
                .b("planId", planId)
                .c()
                .a(PlanScheduleResponse.class)
                .b(TransformerFactory.ioTransformer())
                .a(bizResultTransformer())
                .b(PlanScheduleResponse::getPlanSchedule);
    }

    /**
     * Hands the entry straight to the download manager and returns nothing.
     */
    @Override
    public void saveDownloadEntry(FitDownloadEntry entry) {
        downloadManager.enqueue(entry);
    }
}
