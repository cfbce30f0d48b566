package tv.lanlelia.fitness.provider.http.api;

import b.a.g_2;

import com.mirezo.net.http.model.request.c_2;

import tv.lanlelia.fitness.provider.dal.net.http.response.SeriesListResponse;
import tv.lanlelia.fitness.provider.logic.repository.api.SeriesCategoryApi;
import tv.lanlelia.fitness.provider.logic.repository.base.BaseRepository;
import tv.lanlelia.fitness.provider.series.SeriesData;
import tv.lanlelia.fitness.provider.support.rx.scheduler.RxSchedulers;

public class SeriesCategoryApiImpl extends BaseRepository implements SeriesCategoryApi {
    c_2 client;

    /**
     * client is null until inject runs, so nothing may use it before this line.
     */
    public SeriesCategoryApiImpl() {
        getUserComponent().inject(this);
    }

    @Override
    public g_2<SeriesData> getSeriesCategories(long categoryId) {
        // bizResultTransformer runs before the mapping, so a failed business result never reaches
        // the SeriesData builder.
        return client.a("http://app-server.example/api/courses")
            .c()
            .b("categoryId", categoryId)
            .a(SeriesListResponse.class)
            .a(bizResultTransformer())
            .b(RxSchedulers.io())
            .b(response -> {
                // Only the banner and the category list are copied over.
                SeriesData seriesData = new SeriesData();
                seriesData.setBanner(response.getBanner());
                seriesData.setCategories(response.getSeriesCategoryList());
                return seriesData;
            });
    }
}
