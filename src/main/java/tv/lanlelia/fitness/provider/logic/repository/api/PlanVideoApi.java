package tv.lanlelia.fitness.provider.logic.repository.api;

import io.reactivex.Observable;

import tv.lanlelia.fitness.provider.dal.net.http.entity.PlanVideo;

public interface PlanVideoApi {

    Observable<PlanVideo> getPlanVideo(long videoId);

    /**
     * The type comes before the video id in this argument order.
     */
    Observable<Void> markVideoWatched(int type, long videoId);

}
