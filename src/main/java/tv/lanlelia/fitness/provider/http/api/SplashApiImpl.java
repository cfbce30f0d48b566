package tv.lanlelia.fitness.provider.http.api;

import b.a.g_2;

import com.mirezo.net.http.model.request.c_2;

import tv.lanlelia.fitness.provider.dal.net.http.response.SplashResponse;
import tv.lanlelia.fitness.provider.logic.repository.api.SplashApi;
import tv.lanlelia.fitness.provider.logic.repository.base.BaseRepository;
import tv.lanlelia.fitness.provider.support.rx.scheduler.RxSchedulers;

public class SplashApiImpl extends BaseRepository implements SplashApi {

    c_2 client;

    /**
     * client must be injected before getSplashImage is called.
     */
    public SplashApiImpl() {
        getUserComponent().inject(this);
    }

    @Override
    public g_2<String> getSplashImage() {
        // No bizResultTransformer is applied here, unlike the other calls.
        return client.a("http://app-server.example/api/splash")
            .c()
            .a(SplashResponse.class)
            .b(RxSchedulers.io())
            .b(response -> response.getData().getImageUrl());
    }

}
