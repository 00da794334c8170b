/*
 * Stores, for each child, the bounds the last node layout gave it. Children are keyed by identity,
 * so distinct components that compare equal stay separate. It also holds a nesting level that
 * callers set.
 */
package icons;

import java.awt.Component;
import java.awt.Rectangle;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * What the last layout of a node gave: the bounds each child was placed at and the node's
 * nesting level at the time.
 */
public class NodeLayoutState {
	private final Map<Component, Rectangle> placed = new IdentityHashMap<Component, Rectangle>();
	private int level;

	public void place(Component child, Rectangle bounds) {
		// A copy is stored here and getPlacement returns another copy, so callers cannot change a
		// recorded placement.
		placed.put(child, new Rectangle(bounds));
	}

	/** The bounds the child got in the last layout, or null when it was not laid out. */
	public Rectangle getPlacement(Component child) {
		Rectangle r = placed.get(child);
		return r != null ? new Rectangle(r) : null;
	}

	public void clear() {
		placed.clear();
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}
}
