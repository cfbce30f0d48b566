/*
 * Contract for fetching the list of plans as a single Observable of a List.
 */
package tv.lanlelia.fitness.provider.logic.repository.api;

import io.reactivex.Observable;

import java.util.List;

import tv.lanlelia.fitness.provider.dal.net.http.entity.Plan;

public interface PlanListApi {

    Observable<List<Plan>> getPlans();

}
