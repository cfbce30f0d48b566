package tv.lanlelia.fitness.provider.logic.repository.base;

import b.a.g_2;
import b.a.j_2;
import b.a.k;

import com.dalsaria.task.ResultTask;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import tv.lanlelia.fitness.provider.dal.net.http.response.BaseHttpResponse;
import tv.lanlelia.fitness.provider.logic.di.app.AppComponent;
import tv.lanlelia.fitness.provider.logic.di.user.UserComponent;
import tv.lanlelia.fitness.provider.session.AppSession;

public class BaseRepository {

    public static <T extends BaseHttpResponse> k<T, T> bizResultTransformer() {
        // A response that fails isBizSucceed(false) is turned into a thrown exception, so later
        // steps only ever see successful responses.
        return upstream -> upstream.b(o -> {
            if (o.isBizSucceed(false)) {
                return o;
            } else {
                throw o.toCompatException();
            }
        });
    }

    public <T> g_2<T> requestWithTimeout(ResultTask<T> task) {
        return g_2.a((Callable<j_2<T>>) () -> {
            // Anything compute throws, including Errors, is caught, so the callable itself never
            // throws.
            try {
                return g_2.a(task.compute());
            } catch (Throwable throwable) {
                return g_2.a(throwable);
            }
        })
            .b(30L, TimeUnit.SECONDS);
    }

    public AppComponent getAppConfig() {
        return AppSession.getInstance().appComponent;
    }

    public UserComponent getUserComponent() {
        return AppSession.getInstance().userComponent;
    }

}
