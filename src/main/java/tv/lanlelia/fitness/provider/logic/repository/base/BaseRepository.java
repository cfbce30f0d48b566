/*
 * Base for repositories, supplying a response check, a timeout wrapper for blocking work, and
 * access to the session's two Dagger components.
 */
package tv.lanlelia.fitness.provider.logic.repository.base;

import com.dalsaria.task.ResultTask;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import tv.lanlelia.fitness.provider.dal.net.http.response.BaseHttpResponse;
import tv.lanlelia.fitness.provider.di.component.AppComponent;
import tv.lanlelia.fitness.provider.session.AppSession;

public class BaseRepository {

    public static <T extends BaseHttpResponse> ObservableTransformer<T, T> bizResultTransformer() {
        return upstream -> upstream.map(response -> {
            // A response that passes goes on unchanged; any other is replaced by its
            // toCompatException, which map reports downstream as onError.
            if (response.isBizSucceed(false)) {
                return response;
            } else {
                throw response.toCompatException();
            }
        });
    }

    public <T> Observable<T> requestWithTimeout(ResultTask<T> task) {
        // defer runs compute once per subscription rather than when the Observable is built, and
        // any Throwable it throws becomes an error signal instead of escaping.
        return Observable.defer(() -> {
            try {
                return Observable.just(task.compute());
            } catch (Throwable throwable) {
                return Observable.error(throwable);
            }
        })
            .timeout(30L, TimeUnit.SECONDS);
    }

    public AppComponent getAppComponent() {
        return AppSession.getInstance().appComponent;
    }

    /**
     * Read from AppSession on every call, so callers get whichever user component the session
     * holds at that moment.
     */
    public tv.lanlelia.fitness.provider.app.di.component.AppComponent getUserComponent() {
        return AppSession.getInstance().userComponent;
    }

}
