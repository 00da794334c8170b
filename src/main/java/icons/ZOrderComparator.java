/*
 * Sorts the canvas's Swing components back to front by comparing, for each one, the chain of
 * z-order indexes from the canvas down to it. compare walks both chains from the top and the first
 * level where they differ decides. When one chain is a prefix of the other, the shorter one, which
 * belongs to the container, comes first.
 */
package icons;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Orders the shapes of an overview canvas as they are stacked, back to front: a shape further
 * back comes first, and a container comes before the shapes placed inside it.
 */
public class ZOrderComparator implements Comparator<Object> {
	private final OverviewCanvas canvas;

	public ZOrderComparator(OverviewCanvas canvas) {
		this.canvas = canvas;
	}

	public int compare(Object a, Object b) {
		List<Integer> pathA = stackPath((Component) a);
		List<Integer> pathB = stackPath((Component) b);
		int common = Math.min(pathA.size(), pathB.size());
		for (int i = 0; i < common; i++) {
			int indexA = pathA.get(i).intValue();
			int indexB = pathB.get(i).intValue();
			// Example: indexes 2 and 0 give -2, so the shape at index 2 sorts first.
			if (indexA != indexB) {
				// Swing paints the highest index first, so it is the one furthest back.
				return indexB - indexA;
			}
		}
		// Example: a container at [1] and a shape inside it at [1, 0] give 1 - 2, so the container
		// sorts first; equal chains give 0.
		return pathA.size() - pathB.size();
	}

	/** The z-order index of the shape and of each of its parents, from the canvas down. */
	private List<Integer> stackPath(Component shape) {
		List<Integer> path = new ArrayList<Integer>();
		Component current = shape;
		// The walk stops at the canvas; for a component outside the canvas it stops at the top of
		// the hierarchy, so its chain starts from there.
		while (current != null && current != canvas) {
			Container parent = current.getParent();
			if (parent == null) {
				break;
			}
			// Inserting at the front turns the bottom-up walk into a top-down chain.
			path.add(0, Integer.valueOf(parent.getComponentZOrder(current)));
			current = parent;
		}
		return path;
	}
}
