/*
 * Routes events to subscribers by the exact class name of the event. register adds a Subscription
 * to the list kept for a class name. post looks up the list for the posted object's runtime class
 * and publishes to each entry in registration order. unregister removes one entry and completes
 * its stream. Delivery runs synchronously on the caller's thread unless a subscriber switches
 * threads itself.
 */
package tv.lanlelia.fitness.provider.support.bus;

import com.dalsaria.xlog.XLog;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The process-wide event bus. A screen registers for an event class and unregisters by the
 * class name when it goes; post hands an event to every subscription of its class, on the
 * posting thread.
 */
public final class EventBus {

    private static final String TAG = EventBus.class.getSimpleName();

    private static final EventBus instance = new EventBus();

    private static boolean debug;

    /**
     * Keyed by Class.getName(); the lists are copy-on-write, so post iterates a snapshot while
     * other threads register or unregister.
     */
    private final Map<String, List<Subscription<?>>> subscriptions = new ConcurrentHashMap<>();

    private EventBus() {
    }

    public static EventBus getInstance() {
        return instance;
    }

    /**
     * Logs every posted event when on.
     */
    public static void setDebug(boolean debug) {
        EventBus.debug = debug;
    }

    public <T> Subscription<T> register(Class<T> eventClass) {
        Subscription<T> subscription = new Subscription<>();
        // Only the exact class matches: an event whose runtime class is a subclass of eventClass
        // is looked up under its own name and never reaches this subscription.
        subscriptionsOf(eventClass.getName()).add(subscription);
        return subscription;
    }

    /**
     * Ends the subscription's stream, so its subscriber is released.
     */
    public void unregister(String eventName, Subscription<?> subscription) {
        // eventName must be the name register used, eventClass.getName(); under any other name the
        // entry stays in its list, but its stream is still completed. A null subscription is
        // ignored.
        if (subscription != null) {
            subscriptionsOf(eventName).remove(subscription);
            subscription.close();
        }
    }

    public void post(Object event) {
        if (debug) {
            XLog.debug(TAG, "post " + event);
        }
        // Posting a class that has no registrations still creates and keeps an empty list for its
        // name.
        for (Subscription<?> subscription : subscriptionsOf(event.getClass().getName())) {
            subscription.publish(event);
        }
    }

    private List<Subscription<?>> subscriptionsOf(String eventName) {
        List<Subscription<?>> list = subscriptions.get(eventName);
        if (list == null) {
            // Calling putIfAbsent and then get means two threads racing here end up with the same
            // list, and no registration is lost.
            subscriptions.putIfAbsent(eventName, new CopyOnWriteArrayList<>());
            list = subscriptions.get(eventName);
        }
        return list;
    }
}
