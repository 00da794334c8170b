/*
 * Records each element as the save writes it and exposes the record read-only. It also carries two
 * reference writers, labelled "Target" and "Source", for the two ends of links.
 */
package icons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Goes with one save of model elements to JSON: it keeps the elements written, in order.
 */
public class SaveContext {

	private final List<ModelElement2> saved = new ArrayList<ModelElement2>();

	/** Writes the target end of a link (e.g. a binding's target) as a reference node. */
	final ElementRefWriter targetWriter = new ElementRefWriter("Target");

	/** Writes the source end of a link as a reference node. */
	final ElementRefWriter sourceWriter = new ElementRefWriter("Source");

	/** Called for each element written. */
	void saved(ModelElement2 element) {
		// No duplicate check: an element reported twice appears twice, in the order of the calls.
		saved.add(element);
	}

	public List<ModelElement2> getSavedElements() {
		// A read-only view backed by the list, so it reflects elements saved later, while callers
		// cannot change it.
		return Collections.unmodifiableList(saved);
	}
}
