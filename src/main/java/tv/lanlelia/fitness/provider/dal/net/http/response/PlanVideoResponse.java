/*
 * Response whose data is a PlanVideo; getPlanVideo returns it unchanged, so it may be null.
 */
package tv.lanlelia.fitness.provider.dal.net.http.response;

import tv.lanlelia.fitness.provider.dal.net.http.entity.PlanVideo;

public class PlanVideoResponse extends BaseHttpResponse {

    private PlanVideo data;

    public PlanVideo getPlanVideo() {
        return data;
    }
}
