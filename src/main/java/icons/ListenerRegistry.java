/*
 * Keeps a synchronized list of listener and source pairs. register and unregister maintain the
 * list, and clear empties it and detaches each pair. Pairs are matched by reference, so equal but
 * distinct objects count as different pairs, and the same pair is stored at most once.
 */
package icons;

import java.beans.PropertyChangeListener;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Remembers the listeners an object attached to others, so it can detach them all at once when it
 * is disposed ({@link #clear()}). Property change listeners are removed from model elements;
 * other listeners through the source's matching remove...Listener method.
 */
public class ListenerRegistry {

	/**
	 * One attached listener and the source it was attached to, compared by reference in find.
	 */
	private static final class Registration {
		final Object listener;
		final Object source;

		Registration(Object listener, Object source) {
			this.listener = listener;
			this.source = source;
		}
	}

	private final List<Registration> registrations = new ArrayList<Registration>();

	/** Notes that the listener was attached to the source. */
	public synchronized void register(Object listener, Object source) {
		// A null listener or source is ignored, and a repeated pair is stored once, so clear
		// detaches it once.
		if (listener != null && source != null && find(listener, source) < 0) {
			registrations.add(new Registration(listener, source));
		}
	}

	/** Forgets the registration (the caller detached the listener itself). */
	public synchronized void unregister(Object listener, Object source) {
		int index = find(listener, source);
		if (index >= 0) {
			registrations.remove(index);
		}
	}

	/**
	 * A linear scan by reference; it is only called from synchronized methods, so the list does
	 * not change while it runs.
	 */
	private int find(Object listener, Object source) {
		for (int i = 0; i < registrations.size(); i++) {
			Registration registration = registrations.get(i);
			if (registration.listener == listener && registration.source == source) {
				return i;
			}
		}
		return -1;
	}

	/** Detaches every registered listener from its source and forgets them. */
	public void clear() {
		List<Registration> all;
		// The list is copied and emptied under the lock, but the detaching below runs outside it,
		// so the sources' remove methods run without the registry's lock held.
		synchronized (this) {
			all = new ArrayList<Registration>(registrations);
			registrations.clear();
		}
		for (Registration registration : all) {
			detach(registration.listener, registration.source);
		}
	}

	/** Same as {@link #clear()}. */
	public void removeAll() {
		clear();
	}

	private static void detach(Object listener, Object source) {
		// Model elements take property change listeners directly, which skips the reflective
		// search.
		if (source instanceof ModelElement2 && listener instanceof PropertyChangeListener) {
			((ModelElement2) source).removePropertyChangeListener((PropertyChangeListener) listener);
			return;
		}
		// Otherwise every public method of the source named remove…Listener with one parameter
		// that accepts the listener is called. For example, an object that is both a MouseListener
		// and a KeyListener, registered on a Component, is removed by both removeMouseListener and
		// removeKeyListener.
		for (Method method : source.getClass().getMethods()) {
			if (method.getName().startsWith("remove") && method.getName().endsWith("Listener")
					&& method.getParameterTypes().length == 1 && method.getParameterTypes()[0].isInstance(listener)) {
				try {
					method.invoke(source, listener);
				} catch (ReflectiveOperationException e) {
					ErrorLogger.log(e);
				}
			}
		}
	}
}
