/*
 * Ranks container and static column shapes 0 and every other object 1, then compares by rank, so a
 * sort puts the first kind ahead of the rest.
 */
package icons;

import java.util.Comparator;

/**
 * Orders the image shapes of an overview canvas so that containers and static columns come
 * before the other shapes (they are laid out behind what they hold); within each group the order
 * is kept, since the sort is stable.
 */
public class ContainerFirstComparator implements Comparator<Object> {
	/** The canvas whose shapes are ordered. */
	private final OverviewCanvas canvas;

	public ContainerFirstComparator(OverviewCanvas canvas) {
		this.canvas = canvas;
	}

	public int compare(Object a, Object b) {
		// E.g. a container against any other shape gives -1, and two containers give 0.
		return Integer.compare(rank(a), rank(b));
	}

	private static int rank(Object shape) {
		return (shape instanceof ContainerShape || shape instanceof StaticColumnShape) ? 0 : 1;
	}
}
