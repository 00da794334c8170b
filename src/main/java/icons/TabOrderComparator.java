/*
 * Compares by top, then by left, by subtracting the coordinates; e.g. equal tops of 40 and lefts
 * of 10 and 30 give -20, so the first node sorts first.
 */
package icons;

import java.util.Comparator;

/**
 * Orders the nodes of a state in reading (tab) order: top to bottom, then left to right.
 */
public class TabOrderComparator implements Comparator<Object> {
	/** The canvas whose shapes are ordered. */
	private final OverviewCanvas canvas;

	public TabOrderComparator(OverviewCanvas canvas) {
		this.canvas = canvas;
	}

	public int compare(Object a, Object b) {
		// Arguments that are not ComponentState throw ClassCastException.
		ComponentState nodeA = (ComponentState) a;
		ComponentState nodeB = (ComponentState) b;
		int byTop = nodeA.getTop() - nodeB.getTop();
		return byTop != 0 ? byTop : nodeA.getLeft() - nodeB.getLeft();
	}
}
