package tv.lanlelia.fitness.provider.http.api;

import b.a.g_2;
import b.a.j_2;

import com.mirezo.net.http.model.request.c_2;

import tv.lanlelia.fitness.provider.dal.net.http.entity.PlanVideo;
import tv.lanlelia.fitness.provider.dal.net.http.response.BaseHttpResponse;
import tv.lanlelia.fitness.provider.dal.net.http.response.PlanVideoResponse;
import tv.lanlelia.fitness.provider.logic.repository.base.BaseRepository;
import tv.lanlelia.fitness.provider.domain.repository.contract.IPlanVideoApi;
import tv.lanlelia.fitness.provider.support.rx.transformer.TransformerFactory;

/**
 * Repository for plan videos. The client is injected in the constructor.
 */
public class PlanVideoApi extends BaseRepository implements IPlanVideoApi {

    c_2 client;

    public PlanVideoApi() {
        getPrefsStore().inject(this);
    }

    /**
     * Only the business-result check matters here. The parsed BaseHttpResponse is dropped once it
     * passes.
     */
    @Override
    public g_2<Void> markVideoWatched(int type, long videoId) {
        // Sends type and videoId with the request and also calls a(5) on the request builder.
        return client.a("http://service.example/api/user/video/finish")
                .d()
                .b("type", type)
                .b("videoId", videoId)
                .a(5)
                .a(BaseHttpResponse.class)
                .b(TransformerFactory.ioTransformer())
                .a(bizResultTransformer())
                .a((b.a.d.e<BaseHttpResponse, j_2<? extends Void>>) (response) -> {
                    // The cast gives the lambda a target type among the overloads of a. The
                    // response is ignored, and the result comes only from g_2.b().
                    return g_2.b();
                });
    }

    /**
     * Sends videoId and unwraps PlanVideo after the business-result check.
     */
    @Override
    public g_2<PlanVideo> getPlanVideo(long videoId) {
        return client.a("http://service.example/api/trainplan/video")
                .c()
                .b("videoId", videoId)
                .a(PlanVideoResponse.class)
                .b(TransformerFactory.ioTransformer())
                .a(bizResultTransformer())
                .b(PlanVideoResponse::getPlanVideo);
    }
}
