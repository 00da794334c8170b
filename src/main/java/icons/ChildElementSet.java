/*
 * Snapshot of the ChildElement items in an element's steps collection, built on demand by of and
 * not updated afterwards.
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The ordered items an element holds in its "steps" property that are {@link ChildElement}s
 * (the steps of a test case, or those nested under a step), as read when asked for.
 */
public class ChildElementSet {

	private final List<ChildElement> items = new ArrayList<ChildElement>();

	/** The items of the element's "steps" property (none when it holds none). */
	public static ChildElementSet of(MetaModelElement owner) {
		ChildElementSet set = new ChildElementSet();
		ElementCollection steps = owner.getModelPropertyAsCompositeMetaModelElementCollection(TestCase.STEPS, false);
		// A null collection leaves the set empty.
		if (steps != null) {
			for (Iterator it = steps.metaModelElementIterator(); it.hasNext();) {
				Object item = it.next();
				// Items that are not ChildElements are skipped, so the set may hold fewer entries
				// than the property.
				if (item instanceof ChildElement) {
					set.items.add((ChildElement) item);
				}
			}
		}
		return set;
	}

	/** The items in order; null when there are none. */
	public ChildElement[] getItems() {
		// Callers must handle null rather than an empty array when the set is empty.
		return items.isEmpty() ? null : items.toArray(new ChildElement[items.size()]);
	}
}
