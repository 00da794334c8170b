/*
 * Turns an element's "references" collection into a report-ready array of ItemReference wrappers.
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.vp.plugin.model.IProject;

/** Finds the references an element has, for the reports of a project. */
public final class ItemLookup {

	private ItemLookup() {
	}

	/**
	 * The references of the element (its "references" property), in order; null when the element
	 * has none. The project is the one being reported on.
	 */
	public static ItemReference[] findReferences(IProject project, ModelElement2 element) {
		// A null element is handled the same as one with no references.
		ElementCollection references = element == null ? null
			: element.getModelPropertyAsCompositeMetaModelElementCollection("references", false);
		// An empty collection gives null rather than an empty array, so callers must check for
		// null.
		if (references == null || references.metaModelElementCount() == 0) {
			return null;
		}
		List<ItemReference> items = new ArrayList<ItemReference>();
		for (Iterator it = references.metaModelElementIterator(); it.hasNext();) {
			Object reference = it.next();
			// Entries that are not ReferenceElement are skipped, so the array may be shorter than
			// the collection, and may even be empty.
			if (reference instanceof ReferenceElement) {
				items.add(new ItemReference((ReferenceElement) reference));
			}
		}
		return items.toArray(new ItemReference[items.size()]);
	}
}
