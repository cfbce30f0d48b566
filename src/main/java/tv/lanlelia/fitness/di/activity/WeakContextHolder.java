package tv.lanlelia.fitness.di.activity;

import com.dalsaria.lifecycle.feedback.FeedbackView;
import java.lang.ref.WeakReference;

/**
 * Keeps only a weak reference to the view handed to the presenters.
 */
public class WeakContextHolder {

    private WeakReference<FeedbackView> reference;

    public WeakContextHolder(FeedbackView view) {
        this.reference = new WeakReference<>(view);
    }

    /**
     * Returns null once the view has been garbage-collected, or if the holder was built with null.
     */
    public FeedbackView get() {
        return reference == null ? null : reference.get();
    }
}
