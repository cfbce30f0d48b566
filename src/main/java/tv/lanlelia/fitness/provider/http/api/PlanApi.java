/*
 * Reads one plan's details and adds a plan for the user over HTTP. getPlanDetail sends planId as a
 * GET parameter and unwraps the response through bizResultTransformer(). updatePlanState posts
 * planId and forceAdd and works out its result from the response code itself, without that
 * transformer. Both methods rely on client being set by the inject call in the constructor.
 */
package tv.lanlelia.fitness.provider.http.api;

import io.reactivex.Observable;

import com.mirezo.net.http.model.request.RequestFactory;

import tv.lanlelia.fitness.provider.dal.net.http.entity.PlanDetail;
import tv.lanlelia.fitness.provider.dal.net.http.response.BaseHttpResponse;
import tv.lanlelia.fitness.provider.dal.net.http.response.PlanDetailResponse;
import tv.lanlelia.fitness.provider.logic.repository.base.BaseRepository;
import tv.lanlelia.fitness.provider.support.rx.common.RxSchedulers;
import tv.lanlelia.fitness.provider.util.CodeUtils;

/**
 * The simple name matches the interface it implements, so the interface has to be written with its
 * full package name.
 */
public class PlanApi extends BaseRepository implements tv.lanlelia.fitness.provider.logic.repository.api.PlanApi {

    RequestFactory client;

    public PlanApi() {
        getUserComponent().inject(this);
    }

    @Override
    public Observable<PlanDetail> getPlanDetail(long planId) {
        return client.newRequest("http://service.example/api/trainplan")
                .useGet()
                .addParameter("planId", planId)
                .execute(PlanDetailResponse.class)
                .subscribeOn(RxSchedulers.io())
                .compose(bizResultTransformer())
                .map(PlanDetailResponse::getPlanDetail);
    }

    @Override
    public Observable<Integer> updatePlanState(long planId, boolean forceAdd) {
        return client.newRequest("http://service.example/api/user/trainplan/add")
                .usePost()
                .addParameter("planId", planId)
                .addParameter("forceAdd", forceAdd)
                .execute(BaseHttpResponse.class)
                .subscribeOn(RxSchedulers.io())
                .map(response -> {
                    // Codes are compared through CodeUtils.sameCode rather than ==. 302 is tested
                    // first, so a response that matches it never reaches the 0 branch.
                    if (CodeUtils.sameCode(response.getCode(), 302)) {
                        return 302;
                    } else if (CodeUtils.sameCode(response.getCode(), 0)) {
                        // 成功
                        return 0;
                    } else {
                        // Throwing inside map ends the stream with onError carrying this
                        // exception. For example, a code of 500 emits no value and reaches the
                        // subscriber's error handler.
                        throw response.toCompatException();
                    }
                });
    }
}
