/*
 * Holds weak references to live BaseActivity instances in creation order, so the newest is last.
 * LifecycleTracker pushes and removes them, and because they are held weakly, the list does not
 * keep activities in memory.
 */
package tv.lanlelia.fitness.application.configuration.stack;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import tv.lanlelia.fitness.provider.dal.digest.search.CollectionFinder;
import tv.lanlelia.fitness.ui.base.BaseActivity;

public class ActivityStack {

    private List<WeakReference<BaseActivity>> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return ActivityStackHolder.instance;
    }

    public void push(BaseActivity activity) {
        activities.add(new WeakReference<>(activity));
    }

    public BaseActivity peek() {
        int n = activities.size();
        // Null when the list is empty, or when the newest entry's activity has been
        // garbage-collected.
        return n > 0 ? activities.get(n - 1).get() : null;
    }

    public void remove(BaseActivity activity) {
        // Matches by identity against each reference's target, and an activity that is not in the
        // list leaves it unchanged.
        WeakReference<BaseActivity> found = CollectionFinder.find(activity, activities, (target, candidate) -> target == candidate.get());
        if (found != null) {
            activities.remove(found);
        }
    }

    private static class ActivityStackHolder {
        private static ActivityStack instance = new ActivityStack();
    }
}
