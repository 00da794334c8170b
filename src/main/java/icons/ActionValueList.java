/*
 * Keeps a reference to the table's element collection rather than a copy, so iteration, size and
 * additions all act on the table's own collection.
 */
package icons;

import java.util.Iterator;

/**
 * The action cells of a decision table. It works on the collection the table keeps, so
 * additions go into the table.
 */
public class ActionValueList {

	private final ElementCollection elements;

	public ActionValueList(ElementCollection elements) {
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
	public boolean addActionValue(ActionValue value) {
		// Returns false for a null cell, for a cell the collection already holds, or when the
		// collection refuses the add. The containment check keeps a cell from appearing twice.
		return value != null && !elements.containsMetaModelElement(value) && elements.addMetaModelElement(value);
	}
}
