/*
 * Collects, in arrival order, every source that reaches the end of a condition chain; whether it
 * is empty tells if anything passed.
 */
package icons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The end of a chain of template conditions: a condition with no children hands every source
 * that reaches it to the output (see {@link Condition2#forward}). A checker runs a chain and
 * asks whether anything arrived.
 */
public class FilterOutput {

	private final List<Object> items = new ArrayList<Object>();

	/** Records a source that passed the whole chain. */
	public void accept(Object source) {
		// Duplicates and null are kept as given.
		items.add(source);
	}

	/** The sources that arrived, in order. */
	public List<Object> getItems() {
		// A read-only view, not a copy: it also shows sources added after it was taken.
		return Collections.unmodifiableList(items);
	}

	public boolean isEmpty() {
		return items.isEmpty();
	}
}
