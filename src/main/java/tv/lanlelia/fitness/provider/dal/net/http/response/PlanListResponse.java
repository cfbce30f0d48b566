/*
 * Carries a List of Plan in data; getPlanList returns that same list, which may be null rather
 * than empty.
 */
package tv.lanlelia.fitness.provider.dal.net.http.response;

import java.util.List;

import tv.lanlelia.fitness.provider.dal.net.http.entity.Plan;

public class PlanListResponse extends BaseHttpResponse {

    private List<Plan> data;

    public List<Plan> getPlanList() {
        return data;
    }
}
