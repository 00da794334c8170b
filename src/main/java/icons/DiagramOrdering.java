/*
 * A static helper that merges a saved order of ids with a diagram array into a new array, leaving
 * the input array unchanged.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/** Puts diagrams into a saved order of ids. */
public final class DiagramOrdering {

	private DiagramOrdering() {
	}

	/**
	 * The diagrams with the given ids first, in the order of the ids (ids of no diagram given are
	 * skipped), then the other diagrams in their present order.
	 */
	public static DiagramElement3[] order(DiagramElement3[] diagrams, String[] ids) {
		List<DiagramElement3> rest = new ArrayList<DiagramElement3>();
		if (diagrams != null) {
			for (DiagramElement3 diagram : diagrams) {
				rest.add(diagram);
			}
		}
		List<DiagramElement3> ordered = new ArrayList<DiagramElement3>();
		if (ids != null) {
			for (String id : ids) {
				for (DiagramElement3 diagram : rest) {
					if (id != null && id.equals(diagram.getId())) {
						ordered.add(diagram);
						// Removing the match means an id listed twice places its diagram only
						// once; the break right after it stops the loop from going on over the
						// changed list.
						rest.remove(diagram);
						break;
					}
				}
			}
		}
		ordered.addAll(rest);
		return ordered.toArray(new DiagramElement3[ordered.size()]);
	}
}
