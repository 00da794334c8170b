/*
 * Wraps the table's element collection by reference, so iterator and size always show the table's
 * current rows, including additions made elsewhere.
 */
package icons;

import java.util.Iterator;

/**
 * The actions (rows) of a decision table, in order. It works on the collection the table keeps, so
 * additions go into the table.
 */
public class ActionList {

	private final ElementCollection elements;

	public ActionList(ElementCollection elements) {
		this.elements = elements;
	}

	/** Iterates the elements, in order. */
	public Iterator iterator() {
		return elements.metaModelElementIterator();
	}

	public int size() {
		return elements.metaModelElementCount();
	}
}
