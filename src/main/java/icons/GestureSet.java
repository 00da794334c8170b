/*
 * Keeps a named map from stroke patterns to command names. setGesture and removeGesture change the
 * map, and callers read it through getGestures or getCommand.
 */
package icons;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A named set of mouse gestures: each gesture is a stroke pattern (the directions of the drag,
 * U/D/L/R, e.g. "RD") bound to the command it runs.
 */
public abstract class GestureSet {
	private final String name;
	/**
	 * A LinkedHashMap, so iteration follows the order patterns were first bound; rebinding a
	 * pattern keeps its old place.
	 */
	private final Map<String, String> gestures = new LinkedHashMap<String, String>();

	protected GestureSet(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** The gestures in the order they were bound: pattern to command. */
	public Map<String, String> getGestures() {
		// A read-only view of the live map: later bindings show through it, but callers can't
		// change the map with it.
		return Collections.unmodifiableMap(gestures);
	}

	/** Binds the pattern to the command, replacing its former command. */
	public void setGesture(String pattern, String command) {
		gestures.put(pattern, command);
	}

	public void removeGesture(String pattern) {
		gestures.remove(pattern);
	}

	/** The command bound to the pattern, or null if none is. */
	public String getCommand(String pattern) {
		return gestures.get(pattern);
	}

	@Override
	public String toString() {
		return name;
	}
}
