package events;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ConcurrentMap;

/**
 * An EventBus implementation. Supports subscribe/unsubscribe and multiple listeners. Backed by concurrent collections.
 */
public class EventBus {

    // Map of event name & listeners
    private ConcurrentMap<String, ConcurrentLinkedQueue<Listener>> listeners = new ConcurrentHashMap<>();

    /**
     * True when the entries are equal, or when the entry is a OnceListener whose wrapped
     * listener equals the argument.
     */
    private static boolean isSameListener(Listener currentListener, Listener listener) {
        if (currentListener.equals(listener)) {
            return true;
        }

        if (currentListener instanceof OnceListener) {
            return ((OnceListener) currentListener).listener.equals(listener);
        }

        return false;
    }

    /**
     * Listener interface.
     */
    public interface Listener extends io.socket.emitter.Emitter.Listener {

        /**
         * Invoked on event trigger.
         * @param args arguments
         */
        void onEvent(Object... args);

        /**
         * A socket.io emitter calls this; it goes to onEvent.
         */
        @Override
        default void call(Object... args) {
            onEvent(args);
        }
    }

    /**
     * Triggers the specified event and calls registered listeners with {@code args}. Chainable.
     *
     * @param event    event name
     * @param argument arguments
     */
    public EventBus emit(String event, Object... argument) {

        // Concurrent queue iteration never fails on concurrent changes. Listeners added or removed
        // during emit may or may not be called. A listener that throws stops the listeners after
        // it.
        ConcurrentLinkedQueue queue = listeners.get(event);

        if (queue != null) {
            for (Iterator i = queue.iterator(); i.hasNext(); ) {
                Listener currentListener = (Listener) i.next();
                currentListener.onEvent(argument);
            }
        }
        return this;
    }

    /**
     * Removes all listeners. Chainable.
     */
    public EventBus clearAll() {
        listeners.clear();
        return this;
    }

    /**
     * Removes all listeners from the specified event. Chainable.
     *
     * @param event event name
     */
    public EventBus removeAll(String event) {
        listeners.remove(event);
        return this;
    }

    /**
     * Removes a {@code listener} from the specified {@code event}. Chainable.
     *
     * @param event    event name
     * @param listener event listener
     */
    public EventBus unregister(String event, Listener listener) {
        ConcurrentLinkedQueue queue = listeners.get(event);

        if (queue != null) {
            // Only the first match is removed; a listener registered twice stays once.
            for (Iterator i = queue.iterator(); i.hasNext(); ) {
                Listener currentListener = (Listener) i.next();
                if (isSameListener(currentListener, listener)) {
                    i.remove();
                    return this;
                }
            }
        }
        return this;
    }

    /**
     * Registers a {@code listener} to the specified {@code event}. Chainable.
     *
     * @param event    event name
     * @param listener event listener
     */
    public EventBus register(String event, Listener listener) {

        ConcurrentLinkedQueue<Listener> currentListeners = listeners.get(event);
        // putIfAbsent resolves a race with another register: if another thread installed a queue
        // first, that queue is used, so neither registration is lost.
        if (currentListeners == null) {
            ConcurrentLinkedQueue<Listener> lst = new ConcurrentLinkedQueue<>();
            currentListeners = listeners.putIfAbsent(event, lst);
            if (currentListeners == null) {
                currentListeners = lst;
            }
        }

        // Duplicates are allowed; a listener registered twice is called twice per emit.
        currentListeners.add(listener);
        return this;
    }

    /**
     * Registers a single fire {@code listener} to the specified {@code event}. Chainable.
     *
     * @param event    event name
     * @param listener event listener
     */
    public EventBus registerOnce(String event, Listener listener) {
        return register(event, new OnceListener(event, listener));
    }

    // EventBus single fire listener. It will only invoke the listener one time on event invokation
    private class OnceListener implements Listener {

        /**
         * Kept so the wrapper can remove itself from its own event's queue.
         */
        public final String eventName;
        public final Listener listener;

        public OnceListener(String eventName, Listener listener) {
            this.eventName = eventName;
            this.listener = listener;
        }

        @Override
        public void onEvent(Object... args) {

            // remove first, then trigger the listener
            EventBus.this.unregister(eventName, this);

            // The wrapper is already removed here, so an emit of the same event from inside the
            // listener does not call it again.
            listener.onEvent(args);
        }
    }
}
