/*
 * Keeps the application's messages in arrival order in one shared instance, and tells message
 * listeners about additions and clears on the Swing event thread. Listener lists are copied while
 * holding the object's lock and the callbacks run outside it, so a listener may add or remove
 * listeners while it is being told. State listeners are told about pane state changes on the
 * calling thread. The last state is kept, so a listener removed later receives it in onDetached.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

/**
 * The application's message log. Messages (notifications, validation and load messages) are
 * posted to it and kept in order; message listeners (the log panel) hear each one on the event
 * thread. It also passes the message pane's state changes on to the state listeners.
 */
public class EventDispatcher {

	/** Hears the messages of the log. */
	public interface MessageListener {
		void messageAdded(EventDispatcher dispatcher, Object message);

		void messagesCleared(EventDispatcher dispatcher);
	}

	private static final EventDispatcher instance = new EventDispatcher();

	/**
	 * Every message dispatched since the last clear, guarded by this object's lock.
	 */
	private final List messages = new ArrayList();

	private final List stateListeners = new ArrayList();

	private final List messageListeners = new ArrayList();

	private EventState lastState;

	public static EventDispatcher getInstance() {
		return instance;
	}

	/** Adds a message (a Notification, LoadMessage or the like) to the log. */
	public void dispatch(Object message) {
		if (message == null) {
			return;
		}
		final Object[] listeners;
		synchronized (this) {
			messages.add(message);
			// Snapshot taken while still locked, so a listener added after this point is not told
			// of this message.
			listeners = messageListeners.toArray();
		}
		// On a background thread the callback is queued with invokeLater and may run after
		// dispatch returns; on the event thread it runs at once.
		runOnEventThread(new Runnable() {
			public void run() {
				for (int i = 0; i < listeners.length; i++) {
					((MessageListener) listeners[i]).messageAdded(EventDispatcher.this, message);
				}
			}
		});
	}

	/** Same as dispatch. */
	public void post(Object message) {
		dispatch(message);
	}

	public synchronized Object[] getMessages() {
		return messages.toArray();
	}

	/** The messages of the given type (see Notification and LoadMessage severities). */
	public synchronized List getMessages(int type) {
		List result = new ArrayList();
		for (int i = 0; i < messages.size(); i++) {
			// With type 0 this returns every message that is neither a Notification nor a
			// LoadMessage, together with any whose own type or severity is 0.
			if (typeOf(messages.get(i)) == type) {
				result.add(messages.get(i));
			}
		}
		return result;
	}

	/** The type of a message: a notification's type or a load message's severity, else 0. */
	public static int typeOf(Object message) {
		if (message instanceof Notification) {
			return ((Notification) message).getType();
		}
		if (message instanceof LoadMessage) {
			return ((LoadMessage) message).getSeverity();
		}
		return 0;
	}

	public void clear() {
		final Object[] listeners;
		synchronized (this) {
			messages.clear();
			listeners = messageListeners.toArray();
		}
		runOnEventThread(new Runnable() {
			public void run() {
				for (int i = 0; i < listeners.length; i++) {
					((MessageListener) listeners[i]).messagesCleared(EventDispatcher.this);
				}
			}
		});
	}

	public synchronized void addMessageListener(MessageListener listener) {
		if (listener != null && !messageListeners.contains(listener)) {
			messageListeners.add(listener);
		}
	}

	public synchronized void removeMessageListener(MessageListener listener) {
		messageListeners.remove(listener);
	}

	public void addListener(StateChangeListener listener) {
		synchronized (this) {
			if (listener == null || stateListeners.contains(listener)) {
				return;
			}
			stateListeners.add(listener);
		}
		// onAttached is called outside the lock, so the listener does not hold it if it calls back
		// into the dispatcher; a listener already present is not attached again.
		listener.onAttached(this);
	}

	public void removeListener(StateChangeListener listener) {
		EventState state;
		synchronized (this) {
			if (!stateListeners.remove(listener)) {
				return;
			}
			// The state handed over is the last one fired, or null if none has been fired yet.
			state = lastState;
		}
		listener.onDetached(this, state);
	}

	/** Tells the state listeners that the message pane's state changed. */
	public void fireStateChanged(EventState state) {
		Object[] listeners;
		synchronized (this) {
			// Stored before the listeners are told, so a listener removed during this notification
			// is handed the new state.
			lastState = state;
			listeners = stateListeners.toArray();
		}
		// Runs on the caller's thread, unlike the message listeners.
		for (int i = 0; i < listeners.length; i++) {
			((StateChangeListener) listeners[i]).onStateChanged(this, state);
		}
	}

	private static void runOnEventThread(Runnable task) {
		if (SwingUtilities.isEventDispatchThread()) {
			task.run();
		} else {
			SwingUtilities.invokeLater(task);
		}
	}
}
