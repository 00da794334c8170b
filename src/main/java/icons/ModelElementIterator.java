/*
 * Adapts a raw iterator so that each ModelElement2 it yields is replaced by its wrapper view,
 * while other objects pass through unchanged; removal goes to the underlying iterator.
 */
package icons;

import java.util.Iterator;

/**
 * Iterates the plug-in views of the model elements another iterator gives.
 */
public class ModelElementIterator implements Iterator {

	private final Iterator elements;

	public ModelElementIterator(Iterator elements) {
		this.elements = elements;
	}

	public boolean hasNext() {
		// A null source iterator behaves as empty here.
		return elements != null && elements.hasNext();
	}

	/** The view of the next element (elements that are views already are given as they are). */
	public Object next() {
		// Callers must check hasNext first, because only hasNext guards against a null source.
		Object next = elements.next();
		return next instanceof ModelElement2 ? MetaModelElementWrapper.wrap((ModelElement2) next) : next;
	}

	public void remove() {
		elements.remove();
	}
}
