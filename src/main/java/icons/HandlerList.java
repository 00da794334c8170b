/*
 * Keeps pending Handler objects in a LinkedList in the order they were added. Every method is
 * synchronized on the list's owner, so adds, lookups and removals from different threads don't
 * interleave. Readers take the head, the tail or a name match, and callers remove a request once
 * it is answered.
 */
package icons;

import java.util.LinkedList;

/**
 * The requests of a command still waiting for an answer, in the order they were sent.
 */
public class HandlerList {
	private final LinkedList<Handler> handlers = new LinkedList<Handler>();

	public synchronized void add(Handler handler) {
		handlers.add(handler);
	}

	/** The first request, or null. */
	public synchronized Handler getFirst() {
		return handlers.isEmpty() ? null : handlers.getFirst();
	}

	/** The last request, or null. */
	public synchronized Handler getLast() {
		return handlers.isEmpty() ? null : handlers.getLast();
	}

	/** The first request sent under the command name, or null. */
	public synchronized Handler findHandler(String command) {
		for (Handler handler : handlers) {
			// A null command never matches, so findHandler(null) returns null; a handler with a
			// null name is simply skipped.
			if (command != null && command.equals(handler.getName())) {
				return handler;
			}
		}
		return null;
	}

	public synchronized boolean hasItems() {
		return !handlers.isEmpty();
	}

	public synchronized boolean remove(Handler handler) {
		return handlers.remove(handler);
	}

	public synchronized Handler[] toArray() {
		// The array is a snapshot taken under the lock, so callers can walk it while other threads
		// add or remove.
		return handlers.toArray(new Handler[handlers.size()]);
	}
}
