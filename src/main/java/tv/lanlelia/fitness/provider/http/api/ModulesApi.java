package tv.lanlelia.fitness.provider.http.api;

import b.a.g_2;

import com.mirezo.net.http.model.request.c_2;

import tv.lanlelia.fitness.provider.dal.net.http.entity.AppUpdate;
import tv.lanlelia.fitness.provider.dal.net.http.entity.Main;
import tv.lanlelia.fitness.provider.dal.net.http.response.AppUpdateResponse;
import tv.lanlelia.fitness.provider.dal.net.http.response.MainResponse;
import tv.lanlelia.fitness.provider.logic.repository.base.BaseRepository;
import tv.lanlelia.fitness.provider.logic.repository.api.MainApi;
import tv.lanlelia.fitness.provider.support.rx.transformer.TransformerFactory;

/**
 * Repository for the module and app-update endpoints. The client field has no value until the
 * injection in the constructor runs.
 */
public class ModulesApi extends BaseRepository implements MainApi {

    /**
     * Package-private so ModulesApiInjector, in the same package, can assign it. Making it private
     * would break injection.
     */
    c_2 client;

    public ModulesApi() {
        // Runs before any request method can be called, so client is set by the time getMain or
        // getAppUpdate use it.
        getPrefsStore().inject(this);
    }

    @Override
    public g_2<Main> getMain() {
        // The I/O transformer is applied first, then the business-result check, then MainResponse
        // is unwrapped to its Main.
        return client.a("http://service.example/api/index/modules")
                .c()
                .a(MainResponse.class)
                .b(TransformerFactory.ioTransformer())
                .a(bizResultTransformer())
                .b(MainResponse::getMain);
    }

    @Override
    public g_2<AppUpdate> getAppUpdate() {
        // Same chain as getMain, but the AppUpdate is unwrapped from AppUpdateResponse instead.
        return client.a("http://service.example/api/update")
                .c()
                .a(AppUpdateResponse.class)
                .b(TransformerFactory.ioTransformer())
                .a(bizResultTransformer())
                .b(AppUpdateResponse::getAppUpdate);
    }
}
