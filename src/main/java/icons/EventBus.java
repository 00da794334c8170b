/*
 * Routes posted events to update listeners. There is one program-wide bus, and one bus per session
 * kept in a WeakHashMap, so a session's entry can be dropped once nothing else holds the session
 * object. getInstance creates a session's bus on first request while holding the class lock. post
 * recognises only TWKPostmaniaRefreshResultData and delivers it on the caller's thread; other
 * objects are ignored. Each bus also owns its own ActivityDispatcher.
 */
package icons;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import com.vp.postmania.model.TWKPostmaniaRefreshResultData;

/**
 * Carries events to the parts that listen for them: one bus for the whole program, and one per
 * server session. A refresh result posted on a bus reaches each of its update listeners.
 */
public final class EventBus {
	private static final EventBus defaultBus = new EventBus();
	private static final Map<Object, EventBus> sessionBuses = new WeakHashMap<Object, EventBus>();

	/**
	 * Copy-on-write, so post can iterate while listeners are added or removed on other threads;
	 * each post sees the list as it was when its loop began.
	 */
	private final List<UpdateListener> updateListeners = new CopyOnWriteArrayList<UpdateListener>();
	private final ActivityDispatcher dispatcher = new ActivityDispatcher();

	private EventBus() {
	}

	public static EventBus getDefault() {
		return defaultBus;
	}

	/** The bus of the session, made on first use; a null session gets the program's bus. */
	public static synchronized EventBus getInstance(Object session) {
		// A null session falls back to the shared program bus instead of getting an entry of its
		// own.
		if (session == null) {
			return defaultBus;
		}
		EventBus bus = sessionBuses.get(session);
		if (bus == null) {
			bus = new EventBus();
			sessionBuses.put(session, bus);
		}
		return bus;
	}

	/** Passes notification activity (e.g. a notification read) to the bus's ActivityListeners. */
	public ActivityDispatcher getDispatcher() {
		return dispatcher;
	}

	/** A listener added twice is told once. */
	public void addUpdateListener(UpdateListener listener) {
		if (listener != null && !updateListeners.contains(listener)) {
			updateListeners.add(listener);
		}
	}

	public void removeUpdateListener(UpdateListener listener) {
		updateListeners.remove(listener);
	}

	/** Delivers the event to the listeners of its kind; other events have no listeners here. */
	public void post(Object event) {
		if (event instanceof TWKPostmaniaRefreshResultData) {
			for (UpdateListener listener : updateListeners) {
				// Listeners are called one after another in the order they were added; an
				// exception from one stops delivery to the rest.
				listener.applyRefreshResult((TWKPostmaniaRefreshResultData) event);
			}
		}
	}
}
