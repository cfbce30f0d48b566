package tv.lanlelia.fitness.provider.logic.repository.api;

import b.a.g_2;

import tv.lanlelia.fitness.provider.dal.net.http.entity.PlanVideo;

public interface PlanVideoApi {

    g_2<PlanVideo> getPlanVideo(long videoId);

    /**
     * The playback time comes before the video id in this argument order.
     */
    g_2<Void> markVideoWatched(int currentTime, long videoId);

}
