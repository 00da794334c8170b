/*
 * Searches forward from a fork, breadth first over each node's children, and returns the first
 * loop marker it meets.
 */
package icons;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Finds the parts of loops in a flow graph.
 */
public class LoopUtils {
	private LoopUtils() {
	}

	/**
	 * The loop marker that the branches of the fork lead to: the nearest marker reached from the
	 * fork along the flow (breadth first), or null when none is reached.
	 */
	public static LoopMarker findLoopMarker(CompositeNode fork) {
		List<Column> visited = new ArrayList<Column>();
		LinkedList<Column> queue = new LinkedList<Column>();
		visited.add(fork);
		queue.add(fork);
		while (!queue.isEmpty()) {
			Column current = queue.removeFirst();
			for (Column next : current.getChildren()) {
				// A marker is returned as soon as it appears as a child, before any visited check,
				// so the one fewest steps away wins; the visited list keeps cycles from being
				// walked forever.
				if (next instanceof LoopMarker) {
					return (LoopMarker) next;
				}
				if (!visited.contains(next)) {
					visited.add(next);
					queue.add(next);
				}
			}
		}
		return null;
	}
}
