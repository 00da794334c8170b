/*
 * Copies the given type order into its own list and hands it to a ModelTypeComparator for each
 * sort, exposing it only read-only. The array overload sorts a copy and leaves the input array
 * untouched.
 */
package icons;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Orders elements by their model type, in the order the types are given (elements of a type not
 * given come first, in their former order).
 */
public class ModelTypeSorter {
	private final ArrayList types;

	public ModelTypeSorter(String[] types) {
		this.types = new ArrayList(Arrays.asList(types));
	}

	public List getTypes() {
		return Collections.unmodifiableList(types);
	}

	/** Sorts the list of model elements in place. */
	public void sort(List elements) {
		// Collections.sort is stable, so elements the comparator ranks equal keep their former
		// order.
		Collections.sort(elements, new ModelTypeComparator(this, types));
	}

	/** The elements sorted, as a new array. */
	public ModelElement2[] sort(ModelElement2[] elements) {
		List list = new ArrayList(Arrays.asList(elements));
		sort(list);
		return (ModelElement2[]) list.toArray(new ModelElement2[list.size()]);
	}
}
