/*
 * Loads the user's training data with one GET request and unwraps MyTrainingResponse into
 * MyTraining. The client field is filled by the user component's inject call in the constructor,
 * so getMyTraining relies on that call having set it.
 */
package tv.lanlelia.fitness.provider.http.api;

import io.reactivex.Observable;

import com.mirezo.net.http.model.request.RequestFactory;

import tv.lanlelia.fitness.provider.dal.net.http.entity.MyTraining;
import tv.lanlelia.fitness.provider.dal.net.http.response.MyTrainingResponse;
import tv.lanlelia.fitness.provider.logic.repository.base.BaseRepository;
import tv.lanlelia.fitness.provider.logic.repository.api.TrainingApi;
import tv.lanlelia.fitness.provider.support.rx.common.RxSchedulers;

public class MyTrainingApi extends BaseRepository implements TrainingApi {

    RequestFactory client;

    public MyTrainingApi() {
        getUserComponent().inject(this);
    }

    @Override
    public Observable<MyTraining> getMyTraining() {
        // Here bizResultTransformer() is composed before subscribeOn(RxSchedulers.io()), the
        // reverse of ModulesApi. The emitted value is whatever getMyTraining returns on the
        // response.
        return client.newRequest("http://service.example/api/user/trainplans")
                .useGet()
                .execute(MyTrainingResponse.class)
                .compose(bizResultTransformer())
                .subscribeOn(RxSchedulers.io())
                .map(MyTrainingResponse::getMyTraining);
    }
}
