/*
 * Supplies the FeedbackView for presenters by reading a WeakContextHolder on every get(). Once the
 * held view has been collected, the holder returns null and provideView throws
 * NullPointerException instead of passing null on.
 */
package tv.lanlelia.fitness.di.activity;

import com.dalsaria.lifecycle.feedback.FeedbackView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextModule implements Factory<FeedbackView> {
    private final WeakContextHolder module;

    public ContextModule(WeakContextHolder module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<FeedbackView> create(WeakContextHolder module) {
        return new ContextModule(module);
    }

    @Override
    public FeedbackView get() {
        return provideView();
    }

    public FeedbackView provideView() {
        return Preconditions.checkNotNull(module.get(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
