/*
 * Collects selected code classes in a list and rejects nulls and repeats, so each class appears
 * once, in the order added.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * The classes selected in the IDE (its code elements), each once, in the order selected.
 */
public class ClassSelection {

	private final List<Object> classes = new ArrayList<Object>();

	/** Adds the class unless it is selected already. */
	public boolean add(Object codeClass) {
		// Repeats are found with equals by a linear scan; both the null case and the repeat case
		// return false.
		if (codeClass == null || classes.contains(codeClass)) {
			return false;
		}
		return classes.add(codeClass);
	}

	public int size() {
		return classes.size();
	}

	public Object[] toArray() {
		return classes.toArray();
	}
}
