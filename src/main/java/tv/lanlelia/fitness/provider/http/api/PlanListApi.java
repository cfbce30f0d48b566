/*
 * Fetches the list of training plans with one GET request and unwraps PlanListResponse into a
 * List<Plan>. The client used here is set by the user component's inject call in the constructor.
 */
package tv.lanlelia.fitness.provider.http.api;

import io.reactivex.Observable;

import com.mirezo.net.http.model.request.RequestFactory;

import java.util.List;

import tv.lanlelia.fitness.provider.dal.net.http.entity.Plan;
import tv.lanlelia.fitness.provider.dal.net.http.response.PlanListResponse;
import tv.lanlelia.fitness.provider.logic.repository.base.BaseRepository;
import tv.lanlelia.fitness.provider.support.rx.common.RxSchedulers;

public class PlanListApi extends BaseRepository implements tv.lanlelia.fitness.provider.logic.repository.api.PlanListApi {

    RequestFactory client;

    public PlanListApi() {
        getUserComponent().inject(this);
    }

    @Override
    public Observable<List<Plan>> getPlans() {
        // The chain order matches ModulesApi: subscribe on the io scheduler, apply
        // bizResultTransformer(), then map to the list the response holds.
        return client.newRequest("http://service.example/api/trainplans")
                .useGet()
                .execute(PlanListResponse.class)
                .subscribeOn(RxSchedulers.io())
                .compose(bizResultTransformer())
                .map(PlanListResponse::getPlanList);
    }
}
