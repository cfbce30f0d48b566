package tv.lanlelia.fitness.provider.logic.repository.api;

import b.a.g_2;

import tv.lanlelia.fitness.provider.dal.net.http.entity.PlanDetail;

public interface PlanApi {

    /**
     * planId is a long in both calls. add is passed straight through to the implementation.
     */
    g_2<PlanDetail> getPlanDetail(long planId);

    g_2<Integer> updatePlanState(long planId, boolean add);

}
