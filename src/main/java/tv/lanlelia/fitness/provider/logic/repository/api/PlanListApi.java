package tv.lanlelia.fitness.provider.logic.repository.api;

import b.a.g_2;

import java.util.List;

import tv.lanlelia.fitness.provider.dal.net.http.entity.Plan;

public interface PlanListApi {

    /**
     * The plans arrive as one List value, not one item at a time.
     */
    g_2<List<Plan>> getPlans();

}
