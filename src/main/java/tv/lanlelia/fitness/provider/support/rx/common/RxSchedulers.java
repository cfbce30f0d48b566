/*
 * Names the schedulers used across the app and builds stream transformers from them. io,
 * workThread and backgroundThread all return Schedulers.io(), so work from any of them shares one
 * pool. Transformer implements both ObservableTransformer and SingleTransformer, so one instance
 * can be passed to compose on either type. doFinally and doOnTerminate choose its operator, and
 * their aliases forward to them.
 */
package tv.lanlelia.fitness.provider.support.rx.common;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

/**
 * The schedulers the repositories and screens switch between, and the transformers that
 * combine them or run an action when a stream ends. Each transformer serves Observable and
 * Single alike.
 */
public final class RxSchedulers {

    private RxSchedulers() {
    }

    public static Scheduler io() {
        return Schedulers.io();
    }

    public static Scheduler workThread() {
        return Schedulers.io();
    }

    public static Scheduler backgroundThread() {
        return Schedulers.io();
    }

    /**
     * The type parameter only lets a caller name the stream it is used in.
     */
    public static <T> Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }

    /**
     * Subscribes on io and delivers on the main thread.
     */
    public static <T> ObservableTransformer<T, T> ioToMain() {
        // subscribeOn runs the upstream subscription on io, and observeOn moves every later
        // callback to the Android main thread, so operators chained after this transformer also
        // run on the main thread.
        return upstream -> upstream.subscribeOn(io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return ioToMain();
    }

    /**
     * Runs the action once the stream ends, by success, error or disposal.
     */
    public static <T> Transformer<T> doFinally(Action action) {
        // true selects doFinally, which runs once, either after onComplete, onSuccess or onError
        // has reached downstream, or on disposal.
        return new Transformer<>(action, true);
    }

    public static <T> Transformer<T> doOnFinally(Action action) {
        return doFinally(action);
    }

    /**
     * Runs the action just before the stream ends with success or error.
     */
    public static <T> Transformer<T> doOnTerminate(Action action) {
        // false selects doOnTerminate, which runs before onComplete, onSuccess or onError is
        // passed on, and does not run if the stream is disposed first.
        return new Transformer<>(action, false);
    }

    public static <T> Transformer<T> onTerminate(Action action) {
        return doOnTerminate(action);
    }

    public static final class Transformer<T> implements ObservableTransformer<T, T>, SingleTransformer<T, T> {

        private final Action action;
        private final boolean onFinally;

        Transformer(Action action, boolean onFinally) {
            this.action = action;
            this.onFinally = onFinally;
        }

        @Override
        public ObservableSource<T> apply(Observable<T> upstream) {
            // The flag is fixed at construction, so a Transformer applies the same operator every
            // time it is reused.
            return onFinally ? upstream.doFinally(action) : upstream.doOnTerminate(action);
        }

        @Override
        public SingleSource<T> apply(Single<T> upstream) {
            return onFinally ? upstream.doFinally(action) : upstream.doOnTerminate(action);
        }
    }
}
