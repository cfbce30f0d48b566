/*
 * Fetches one category's course series with an HTTP GET carrying categoryId as a query parameter,
 * fails the stream when bizResultTransformer rejects the response, and repackages the banner and
 * category list into a SeriesData.
 */
package tv.lanlelia.fitness.provider.http.api;

import io.reactivex.Observable;

import com.mirezo.net.http.model.request.RequestFactory;

import tv.lanlelia.fitness.provider.dal.net.http.response.SeriesListResponse;
import tv.lanlelia.fitness.provider.logic.repository.api.SeriesCategoryApi;
import tv.lanlelia.fitness.provider.logic.repository.base.BaseRepository;
import tv.lanlelia.fitness.provider.series.SeriesData;
import tv.lanlelia.fitness.provider.support.rx.common.RxSchedulers;

public class SeriesCategoryApiImpl extends BaseRepository implements SeriesCategoryApi {
    RequestFactory client;

    public SeriesCategoryApiImpl() {
        // client is null until this injection finishes, so no request can be built before
        // construction completes.
        getUserComponent().inject(this);
    }

    @Override
    public Observable<SeriesData> getSeriesCategories(long categoryId) {
        return client.newRequest("http://app-server.example/api/courses")
            .useGet()
            .addParameter("categoryId", categoryId)
            .execute(SeriesListResponse.class)
            .compose(bizResultTransformer())
            .subscribeOn(RxSchedulers.io())
            .map(response -> {
                // A fresh SeriesData per response; only the banner and the category list are
                // copied, nothing else from the response is carried over.
                SeriesData seriesData = new SeriesData();
                seriesData.setBanner(response.getBanner());
                seriesData.setCategories(response.getSeriesCategoryList());
                return seriesData;
            });
    }
}
