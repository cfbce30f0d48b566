/*
 * Tracks Rx subscriptions for a presenter and cancels them together. add collects them, attachTo
 * passes the presenter to a view as a releasable, and release disposes everything. The set is
 * guarded by its own lock in both add and disposeAll.
 */
package tv.lanlelia.fitness.ui.base.presenter;

import android.util.Log;

import io.reactivex.disposables.Disposable;

import com.dalsaria.lifecycle.feedback.FeedbackView;
import com.dalsaria.xlog.XLog;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public class DisposablePresenter implements Releasable {

    private static final String TAG = DisposablePresenter.class.getSimpleName();

    /**
     * Backed by a WeakHashMap, so a Disposable that nothing else references can drop out without
     * being disposed here. Adding the same Disposable twice stores it once.
     */
    private final Set<Disposable> disposables = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public void release() {
        disposeAll();
    }

    public void add(Disposable disposable) {
        if (disposable != null) {
            synchronized (disposables) {
                disposables.add(disposable);
            }
        }
    }

    public void attachTo(FeedbackView view) {
        view.addReleasable(this);
    }

    /**
     * Each entry is removed after its dispose attempt. A throwing dispose is logged, so the
     * remaining entries are still disposed. The set is empty afterwards and can take new
     * subscriptions.
     */
    public void disposeAll() {
        synchronized (disposables) {
            Iterator<Disposable> iterator = disposables.iterator();
            while (iterator.hasNext()) {
                Disposable disposable = iterator.next();
                Log.i(TAG, "closeAllTask[disposableSet]: " + disposable);
                if (disposable != null) {
                    try {
                        disposable.dispose();
                    } catch (Throwable throwable) {
                        XLog.error(TAG, throwable);
                    }
                }
                iterator.remove();
            }
        }
    }

}
