package tv.lanlelia.fitness.provider.http.api;

import b.a.g_2;
import b.a.j_2;

import com.mirezo.net.http.model.request.c_2;

import tv.lanlelia.fitness.provider.dal.net.http.entity.SeriesDetail;
import tv.lanlelia.fitness.provider.dal.net.http.response.BaseHttpResponse;
import tv.lanlelia.fitness.provider.dal.net.http.response.SeriesDetailResponse;
import tv.lanlelia.fitness.provider.logic.repository.base.BaseRepository;
import tv.lanlelia.fitness.provider.domain.repository.contract.ISeriesApi;
import tv.lanlelia.fitness.provider.support.rx.transformer.TransformerFactory;

/**
 * Repository for course detail and for adding a course. The client is injected in the constructor.
 */
public class SeriesApi extends BaseRepository implements ISeriesApi {

    c_2 client;

    public SeriesApi() {
        getPrefsStore().inject(this);
    }

    /**
     * Sends courseId, applies the business-result check before the I/O transformer, and then
     * unwraps SeriesDetail.
     */
    @Override
    public g_2<SeriesDetail> getSeriesDetail(long courseId) {
        return client.a("http://service.example/api/course")
                .c()
                .b("courseId", courseId)
                .a(SeriesDetailResponse.class)
                .a(bizResultTransformer())
                .b(TransformerFactory.ioTransformer())
                .b(SeriesDetailResponse::getSeriesDetail);
    }

    /**
     * Sends courseId. A failing business result ends the stream; on success the response is
     * discarded.
     */
    @Override
    public g_2<Void> collectSeries(long courseId) {
        return client.a("http://service.example/api/user/course/add")
                .d()
                .b("courseId", courseId)
                .a(BaseHttpResponse.class)
                .a(bizResultTransformer())
                .b(TransformerFactory.ioTransformer())
                .a((b.a.d.e<BaseHttpResponse, j_2<? extends Void>>) (response) -> {
                    // The cast fixes which overload of a receives the lambda. The stream's result
                    // comes from g_2.b(), not from the response.
                    return g_2.b();
                });
    }
}
