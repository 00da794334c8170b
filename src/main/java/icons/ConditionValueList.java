/*
 * Wraps the table's ElementCollection without copying it, so size, iteration and additions always
 * reflect and change that same collection.
 */
package icons;

import java.util.Iterator;

/**
 * The condition cells of a decision table. It works on the collection the table keeps, so
 * additions go into the table.
 */
public class ConditionValueList {

	private final ElementCollection elements;

	public ConditionValueList(ElementCollection elements) {
		this.elements = elements;
	}

	/** Iterates the elements, in order. */
	public Iterator iterator() {
		return elements.metaModelElementIterator();
	}

	public int size() {
		return elements.metaModelElementCount();
	}

	/** Adds the cell unless the table holds it already. */
	public boolean addConditionValue(ConditionValue value) {
		// Gives false for null, for a cell the collection already holds, and when the collection
		// itself refuses the add. True means the cell was actually added.
		return value != null && !elements.containsMetaModelElement(value) && elements.addMetaModelElement(value);
	}
}
