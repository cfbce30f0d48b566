/*
 * Response carrying one PlanDetail in data, returned by getPlanDetail with no null check.
 */
package tv.lanlelia.fitness.provider.dal.net.http.response;

import tv.lanlelia.fitness.provider.dal.net.http.entity.PlanDetail;

public class PlanDetailResponse extends BaseHttpResponse {

    private PlanDetail data;

    public PlanDetail getPlanDetail() {
        return data;
    }
}
