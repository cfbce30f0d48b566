package tv.lanlelia.fitness.provider.logic.repository.api;

import io.reactivex.Observable;

import tv.lanlelia.fitness.provider.dal.net.http.entity.PlanDetail;

public interface PlanApi {

    /**
     * planId is a long in both calls. add is passed straight through to the implementation.
     */
    Observable<PlanDetail> getPlanDetail(long planId);

    Observable<Integer> updatePlanState(long planId, boolean add);

}
