package tv.lanlelia.fitness.provider.support.rx.common;

import com.dalsaria.xlog.XLog;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import tv.lanlelia.fitness.provider.support.rx.common.exception.ApiException;

/**
 * Observer for a stream collected into one result (a Single), with the same hook families as
 * ApiObserver: the result goes to onResult and onNextCompat.
 */
public class ResultObserver<T> implements SingleObserver<T> {

    private static final String TAG = ResultObserver.class.getSimpleName();

    @Override
    public void onSubscribe(Disposable d) {
        onSubscribed(d);
        onSubscribeCompat(d);
    }

    @Override
    public void onSuccess(T t) {
        onResult(t);
        onNextCompat(t);
    }

    @Override
    public void onError(Throwable e) {
        onError(ApiException.from(e));
    }

    public void onError(ApiException e) {
        XLog.error(TAG, e);
        onApiError(e);
        onErrorCompat(e);
        onFailure(e);
    }

    public void onSubscribed(Disposable d) {
    }

    public void onSubscribeCompat(Disposable d) {
    }

    public void onResult(T t) {
    }

    public void onNextCompat(T t) {
    }

    public void onApiError(ApiException e) {
    }

    public void onErrorCompat(ApiException e) {
    }

    public void onFailure(ApiException e) {
    }
}
