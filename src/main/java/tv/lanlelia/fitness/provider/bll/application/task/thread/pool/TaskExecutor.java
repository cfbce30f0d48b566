/*
 * Hands out single-thread executors keyed by integer id. Each is created on its first request and
 * kept for the life of the process.
 */
package tv.lanlelia.fitness.provider.bll.application.task.thread.pool;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Background queues by id: each id gets one thread that runs its tasks in order.
 */
public final class TaskExecutor {

    private static final TaskExecutor instance = new TaskExecutor();

    private final Map<Integer, Executor> queues = new HashMap<>();

    private TaskExecutor() {
    }

    public static TaskExecutor getInstance() {
        return instance;
    }

    /**
     * Synchronized so that two threads asking for a new id at once get the same executor. For
     * example, getQueue(1) twice returns one queue, and getQueue(2) returns a second thread.
     */
    public synchronized Executor getQueue(int id) {
        Executor queue = queues.get(id);
        if (queue == null) {
            queue = Executors.newSingleThreadExecutor();
            queues.put(id, queue);
        }
        return queue;
    }
}
