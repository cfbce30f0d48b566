package tv.lanlelia.fitness.provider.logic.repository.api;

import io.reactivex.Observable;

import tv.lanlelia.fitness.provider.dal.net.http.entity.PlanDetail;

public interface PlanApi {

    /**
     * planId is a long in both calls. forceAdd is sent as the request's forceAdd value.
     */
    Observable<PlanDetail> getPlanDetail(long planId);

    Observable<Integer> updatePlanState(long planId, boolean forceAdd);

}
