/*
 * Wraps a PlanSchedule in data; getPlanSchedule returns it directly, null if the field was never
 * filled.
 */
package tv.lanlelia.fitness.provider.dal.net.http.response;

import tv.lanlelia.fitness.provider.dal.net.http.entity.PlanSchedule;

public class PlanScheduleResponse extends BaseHttpResponse {

    private PlanSchedule data;

    public PlanSchedule getPlanSchedule() {
        return data;
    }
}
