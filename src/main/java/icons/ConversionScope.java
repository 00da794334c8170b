/*
 * Collects the elements that belong to one conversion. Adding an element twice keeps one copy, and
 * contains is the test that decides whether an element is written as content or as a reference.
 */
package icons;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The elements that one conversion writes; references to elements outside it are written as
 * references, not as content.
 */
public class ConversionScope {
	/**
	 * The set keeps elements in the order they were first added, so getElements lists them in that
	 * order; elements count as duplicates by equals.
	 */
	private final Set<ModelElement2> elements = new LinkedHashSet<ModelElement2>();

	public void add(ModelElement2 element) {
		elements.add(element);
	}

	public boolean contains(ModelElement2 element) {
		return elements.contains(element);
	}

	public Collection<ModelElement2> getElements() {
		// This is a live view that cannot be changed through it, and later calls to add show up in
		// it.
		return Collections.unmodifiableSet(elements);
	}
}
