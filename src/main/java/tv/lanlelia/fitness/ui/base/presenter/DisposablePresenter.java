package tv.lanlelia.fitness.ui.base.presenter;

import android.util.Log;

import b.a.b.b_2;

import com.dalsaria.lifecycle.feedback.FeedbackView;
import com.dalsaria.xlog.XLog;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public class DisposablePresenter implements Releasable {

    private static final String TAG = DisposablePresenter.class.getSimpleName();

    private final Set<b_2> disposables = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public void release() {
        disposeAll();
    }

    public void add(b_2 disposable) {
        if (disposable != null) {
            synchronized (disposables) {
                disposables.add(disposable);
            }
        }
    }

    public void attachTo(FeedbackView view) {
        view.addReleasable(this);
    }

    public void disposeAll() {
        synchronized (disposables) {
            Iterator<b_2> iterator = disposables.iterator();
            while (iterator.hasNext()) {
                b_2 disposable = iterator.next();
                Log.i(TAG, "closeAllTask[disposableSet]: " + disposable);
                if (disposable != null) {
                    try {
                        disposable.a();
                    } catch (Throwable throwable) {
                        XLog.error(TAG, throwable);
                    }
                }
                iterator.remove();
            }
        }
    }

}
