/*
 * A thin view over the table's ElementCollection. iterator and size go straight to the
 * collection's element iteration and count, so changes to the collection show at once.
 */
package icons;

import java.util.Iterator;

/**
 * The conditions (rows) of a decision table, in order. It works on the collection the table keeps, so
 * additions go into the table.
 */
public class ConditionList {

	private final ElementCollection elements;

	public ConditionList(ElementCollection elements) {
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
