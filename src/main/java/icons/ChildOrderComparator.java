/*
 * Comparator that ranks container nodes by the index of their element id in the factory's
 * component sequence.
 */
package icons;

import java.util.Comparator;
import java.util.Iterator;

/**
 * Orders delete changes by where their components stand in a wireframe state (containers before
 * the components inside them); changes whose component is not there come last.
 */
public class ChildOrderComparator implements Comparator {
	final ElementUpdateChange change;
	private final ComponentFactory2 factory;

	ChildOrderComparator(ElementUpdateChange change, ComponentFactory2 factory) {
		this.change = change;
		this.factory = factory;
	}

	public int compare(Object a, Object b) {
		// Integer.compare keeps the MAX_VALUE rank from overflowing as a subtraction would.
		return Integer.compare(position(a), position(b));
	}

	private int position(Object node) {
		if (node instanceof ContainerNode) {
			String id = ((ContainerNode) node).getElementId();
			int index = 0;
			// Linear scan per comparison; a container matching the third component ranks 2, while
			// non-containers and unmatched ids all rank MAX_VALUE and tie with each other.
			for (Iterator it = factory.getComponents(); it.hasNext(); index++) {
				if (((ComponentNode) it.next()).getId().equals(id)) {
					return index;
				}
			}
		}
		return Integer.MAX_VALUE;
	}
}
