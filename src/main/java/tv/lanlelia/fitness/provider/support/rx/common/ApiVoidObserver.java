package tv.lanlelia.fitness.provider.support.rx.common;

/**
 * ApiObserver for the calls that answer nothing: success is onCompleted.
 */
public class ApiVoidObserver<T> extends ApiObserver<T> {
}
