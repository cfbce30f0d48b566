/*
 * Fetches two resources with HTTP GET and turns each wrapped response into its payload entity. The
 * constructor asks the user component to inject this object, and that is what makes client usable.
 * getMain and getAppUpdate share one chain: build the request, execute it into a response class,
 * subscribe on RxSchedulers.io(), pass through the base class's bizResultTransformer(), then map
 * to the entity.
 */
package tv.lanlelia.fitness.provider.http.api;

import io.reactivex.Observable;

import com.mirezo.net.http.model.request.RequestFactory;

import tv.lanlelia.fitness.provider.dal.net.http.entity.AppUpdate;
import tv.lanlelia.fitness.provider.dal.net.http.entity.Main;
import tv.lanlelia.fitness.provider.dal.net.http.response.AppUpdateResponse;
import tv.lanlelia.fitness.provider.dal.net.http.response.MainResponse;
import tv.lanlelia.fitness.provider.logic.repository.base.BaseRepository;
import tv.lanlelia.fitness.provider.logic.repository.api.MainApi;
import tv.lanlelia.fitness.provider.support.rx.common.RxSchedulers;

public class ModulesApi extends BaseRepository implements MainApi {

    /**
     * Package-private so an injector in this package can assign it. It is never set in this class,
     * so a call made while it is still null throws NullPointerException at newRequest.
     */
    RequestFactory client;

    public ModulesApi() {
        getUserComponent().inject(this);
    }

    @Override
    public Observable<Main> getMain() {
        return client.newRequest("http://service.example/api/index/modules")
                .useGet()
                .execute(MainResponse.class)
                .subscribeOn(RxSchedulers.io())
                .compose(bizResultTransformer())
                .map(MainResponse::getMain);
    }

    @Override
    public Observable<AppUpdate> getAppUpdate() {
        return client.newRequest("http://service.example/api/update")
                .useGet()
                .execute(AppUpdateResponse.class)
                .subscribeOn(RxSchedulers.io())
                .compose(bizResultTransformer())
                .map(AppUpdateResponse::getAppUpdate);
    }
}
