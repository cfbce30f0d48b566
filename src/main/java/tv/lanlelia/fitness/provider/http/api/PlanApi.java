package tv.lanlelia.fitness.provider.http.api;

import b.a.g_2;

import com.mirezo.net.http.model.request.c_2;

import tv.lanlelia.fitness.provider.dal.net.http.entity.PlanDetail;
import tv.lanlelia.fitness.provider.dal.net.http.response.BaseHttpResponse;
import tv.lanlelia.fitness.provider.dal.net.http.response.PlanDetailResponse;
import tv.lanlelia.fitness.provider.logic.repository.base.BaseRepository;
import tv.lanlelia.fitness.provider.domain.repository.contract.IPlanApi;
import tv.lanlelia.fitness.provider.support.rx.transformer.TransformerFactory;
import tv.lanlelia.fitness.provider.util.CodeUtils;

/**
 * Repository for plan detail and for adding a plan. The client is injected in the constructor.
 */
public class PlanApi extends BaseRepository implements IPlanApi {

    c_2 client;

    public PlanApi() {
        getPrefsStore().inject(this);
    }

    @Override
    public g_2<PlanDetail> getPlanDetail(long planId) {
        // Sends planId with the request and unwraps PlanDetail once the business-result check
        // passes.
        return client.a("http://service.example/api/trainplan")
                .c()
                .b("planId", planId)
                .a(PlanDetailResponse.class)
                .b(TransformerFactory.ioTransformer())
                .a(bizResultTransformer())
                .b(PlanDetailResponse::getPlanDetail);
    }

    /**
     * Returns the response code itself rather than using bizResultTransformer. Callers can
     * therefore tell the two accepted codes apart.
     */
    @Override
    public g_2<Integer> updatePlanState(long id, boolean flag) {
        return client.a("http://service.example/api/user/trainplan/add")
                .d()
                .b("planId", id)
                .b("forceAdd", flag)
                .a(BaseHttpResponse.class)
                .b(TransformerFactory.ioTransformer())
                .b(response -> {
                    // Only codes 302 and 0 reach the caller, as the values 302 and 0.
                    if (CodeUtils.sameCode(response.getCode(), 302)) {
                        return 302;
                    } else if (CodeUtils.sameCode(response.getCode(), 0)) {
                        // 成功
                        return 0;
                    } else {
                        // Any other code ends the stream with the response's own exception.
                        throw response.toCompatException();
                    }
                });
    }
}
