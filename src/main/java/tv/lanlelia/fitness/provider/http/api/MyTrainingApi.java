package tv.lanlelia.fitness.provider.http.api;

import b.a.g_2;

import com.mirezo.net.http.model.request.c_2;

import tv.lanlelia.fitness.provider.dal.net.http.entity.MyTraining;
import tv.lanlelia.fitness.provider.dal.net.http.response.MyTrainingResponse;
import tv.lanlelia.fitness.provider.logic.repository.base.BaseRepository;
import tv.lanlelia.fitness.provider.logic.repository.api.TrainingApi;
import tv.lanlelia.fitness.provider.support.rx.transformer.TransformerFactory;

/**
 * Repository for the user's training plans. The client is injected in the constructor.
 */
public class MyTrainingApi extends BaseRepository implements TrainingApi {

    c_2 client;

    public MyTrainingApi() {
        getPrefsStore().inject(this);
    }

    @Override
    public g_2<MyTraining> getMyTraining() {
        // Here the business-result check is applied before the I/O transformer. The result is
        // unwrapped to MyTraining.
        return client.a("http://service.example/api/user/trainplans")
                .c()
                .a(MyTrainingResponse.class)
                .a(bizResultTransformer())
                .b(TransformerFactory.ioTransformer())
                .b(MyTrainingResponse::getMyTraining);
    }
}
