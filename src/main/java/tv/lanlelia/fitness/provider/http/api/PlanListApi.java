package tv.lanlelia.fitness.provider.http.api;

import b.a.g_2;

import com.mirezo.net.http.model.request.c_2;

import java.util.List;

import tv.lanlelia.fitness.provider.dal.net.http.entity.Plan;
import tv.lanlelia.fitness.provider.dal.net.http.response.PlanListResponse;
import tv.lanlelia.fitness.provider.logic.repository.base.BaseRepository;
import tv.lanlelia.fitness.provider.domain.repository.contract.IPlanListApi;
import tv.lanlelia.fitness.provider.support.rx.transformer.TransformerFactory;

/**
 * Repository for the plan list. The client is injected in the constructor.
 */
public class PlanListApi extends BaseRepository implements IPlanListApi {

    c_2 client;

    public PlanListApi() {
        getPrefsStore().inject(this);
    }

    @Override
    public g_2<List<Plan>> getPlans() {
        // The plan list is taken from PlanListResponse only after the business-result check
        // passes.
        return client.a("http://service.example/api/trainplans")
                .c()
                .a(PlanListResponse.class)
                .b(TransformerFactory.ioTransformer())
                .a(bizResultTransformer())
                .b(PlanListResponse::getPlanList);
    }
}
