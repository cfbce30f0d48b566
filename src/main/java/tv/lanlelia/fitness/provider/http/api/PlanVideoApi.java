/*
 * Reports a finished video and loads a video's details over HTTP. markVideoWatched posts type and
 * videoId and emits no item, while getPlanVideo sends videoId as a GET parameter and maps the
 * response to PlanVideo. Both pass through bizResultTransformer() and rely on client being
 * injected by the constructor.
 */
package tv.lanlelia.fitness.provider.http.api;

import io.reactivex.Observable;

import com.mirezo.net.http.model.request.RequestFactory;

import tv.lanlelia.fitness.provider.dal.net.http.entity.PlanVideo;
import tv.lanlelia.fitness.provider.dal.net.http.response.BaseHttpResponse;
import tv.lanlelia.fitness.provider.dal.net.http.response.PlanVideoResponse;
import tv.lanlelia.fitness.provider.logic.repository.base.BaseRepository;
import tv.lanlelia.fitness.provider.support.rx.common.RxSchedulers;

public class PlanVideoApi extends BaseRepository implements tv.lanlelia.fitness.provider.logic.repository.api.PlanVideoApi {

    RequestFactory client;

    public PlanVideoApi() {
        getUserComponent().inject(this);
    }

    /**
     * Because every response is replaced by Observable.empty(), subscribers get only onComplete or
     * onError. Callers therefore have to watch for completion rather than for a value.
     */
    @Override
    public Observable<Void> markVideoWatched(int type, long videoId) {
        // Sends type and videoId with the request and also calls setRetryCount(5) on the request.
        return client.newRequest("http://service.example/api/user/video/finish")
                .usePost()
                .addParameter("type", type)
                .addParameter("videoId", videoId)
                .setRetryCount(5)
                .execute(BaseHttpResponse.class)
                .subscribeOn(RxSchedulers.io())
                .compose(bizResultTransformer())
                .flatMap((response) -> {
                    // The response is ignored, and the result comes only from Observable.empty().
                    return Observable.empty();
                });
    }

    /**
     * No retry count is set here, unlike markVideoWatched, so this request uses whatever default
     * the request builder has.
     */
    @Override
    public Observable<PlanVideo> getPlanVideo(long videoId) {
        return client.newRequest("http://service.example/api/trainplan/video")
                .useGet()
                .addParameter("videoId", videoId)
                .execute(PlanVideoResponse.class)
                .subscribeOn(RxSchedulers.io())
                .compose(bizResultTransformer())
                .map(PlanVideoResponse::getPlanVideo);
    }
}
