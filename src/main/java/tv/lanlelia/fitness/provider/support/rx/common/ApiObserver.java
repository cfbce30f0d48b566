/*
 * Turns RxJava's four callbacks into hook methods that all do nothing by default. Each item goes
 * to onResult, then onNextCompat. Each error is converted by ApiException.from, logged, then
 * passed to onApiError, onErrorCompat and onFailure in that order. Completion calls onCompleted.
 */
package tv.lanlelia.fitness.provider.support.rx.common;

import com.dalsaria.xlog.XLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import tv.lanlelia.fitness.provider.support.rx.common.exception.ApiException;

/**
 * Observer for repository streams. Every error reaches the screens as an ApiException; each hook
 * family (onResult/onFailure/onSubscribed, onNextCompat/onErrorCompat/onSubscribeCompat,
 * onApiError) is called, so a screen overrides the ones it uses. A stream that completes with no
 * item (the Void calls) reports its success as onNextCompat(null).
 */
public class ApiObserver<T> implements Observer<T> {

    private static final String TAG = ApiObserver.class.getSimpleName();

    /**
     * Set by the first item and never reset, so one instance serves one stream; it is how an empty
     * completion is detected.
     */
    private boolean received;

    @Override
    public void onSubscribe(Disposable d) {
        onSubscribed(d);
        onSubscribeCompat(d);
    }

    @Override
    public void onNext(T t) {
        received = true;
        onResult(t);
        onNextCompat(t);
    }

    @Override
    public void onError(Throwable e) {
        // ApiException.from returns an ApiException unchanged, so an error that already is one
        // keeps its code; this call binds to the ApiException overload below.
        onError(ApiException.from(e));
    }

    public void onError(ApiException e) {
        XLog.error(TAG, e);
        onApiError(e);
        onErrorCompat(e);
        onFailure(e);
    }

    @Override
    public void onComplete() {
        if (!received) {
            // A stream that completes without items gets onNextCompat(null) and then onCompleted;
            // one that emitted an item gets only onCompleted.
            onNextCompat(null);
        }
        onCompleted();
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

    public void onCompleted() {
    }
}
