/*
 * Loads a course's details and adds a course to the user's collection over HTTP. Both methods send
 * courseId, compose bizResultTransformer() before subscribing on the io scheduler, and rely on
 * client being set by the inject call in the constructor.
 */
package tv.lanlelia.fitness.provider.http.api;

import io.reactivex.Observable;

import com.mirezo.net.http.model.request.RequestFactory;

import tv.lanlelia.fitness.provider.dal.net.http.entity.SeriesDetail;
import tv.lanlelia.fitness.provider.dal.net.http.response.BaseHttpResponse;
import tv.lanlelia.fitness.provider.dal.net.http.response.SeriesDetailResponse;
import tv.lanlelia.fitness.provider.logic.repository.base.BaseRepository;
import tv.lanlelia.fitness.provider.support.rx.common.RxSchedulers;

public class SeriesApi extends BaseRepository implements tv.lanlelia.fitness.provider.logic.repository.api.SeriesApi {

    RequestFactory client;

    public SeriesApi() {
        getUserComponent().inject(this);
    }

    @Override
    public Observable<SeriesDetail> getSeriesDetail(long courseId) {
        // courseId is added after useGet(), and the emitted value is what getSeriesDetail returns
        // on the response.
        return client.newRequest("http://service.example/api/course")
                .useGet()
                .addParameter("courseId", courseId)
                .execute(SeriesDetailResponse.class)
                .compose(bizResultTransformer())
                .subscribeOn(RxSchedulers.io())
                .map(SeriesDetailResponse::getSeriesDetail);
    }

    /**
     * Posts courseId and emits no item, so subscribers learn the outcome only from onComplete or
     * from an error raised earlier in the chain.
     */
    @Override
    public Observable<Void> collectSeries(long courseId) {
        // Uses POST, unlike getSeriesDetail, and wraps the result in BaseHttpResponse because no
        // payload is read from it.
        return client.newRequest("http://service.example/api/user/course/add")
                .usePost()
                .addParameter("courseId", courseId)
                .execute(BaseHttpResponse.class)
                .compose(bizResultTransformer())
                .subscribeOn(RxSchedulers.io())
                .flatMap((response) -> {
                    // The stream's result comes from Observable.empty(), not from the response.
                    return Observable.empty();
                });
    }
}
