/*
 * Requests the splash screen data with a plain GET and emits only the image URL taken from the
 * response's data object.
 */
package tv.lanlelia.fitness.provider.http.api;

import io.reactivex.Observable;

import com.mirezo.net.http.model.request.RequestFactory;

import tv.lanlelia.fitness.provider.dal.net.http.response.SplashResponse;
import tv.lanlelia.fitness.provider.logic.repository.api.SplashApi;
import tv.lanlelia.fitness.provider.logic.repository.base.BaseRepository;
import tv.lanlelia.fitness.provider.support.rx.common.RxSchedulers;

public class SplashApiImpl extends BaseRepository implements SplashApi {

    RequestFactory client;

    public SplashApiImpl() {
        getUserComponent().inject(this);
    }

    @Override
    public Observable<String> getSplashImage() {
        // No bizResultTransformer step is applied here, so any parsed response reaches the map,
        // and a null data object fails the stream with a NullPointerException from that map.
        return client.newRequest("http://app-server.example/api/splash")
            .useGet()
            .execute(SplashResponse.class)
            .subscribeOn(RxSchedulers.io())
            .map(response -> response.getData().getImageUrl());
    }

}
