/*
 * Iterator adapter that turns each stereotype element of an underlying iterator into its name.
 */
package icons;

import java.util.Iterator;

/** Gives the names of the stereotype elements of another iterator, in its order. */
public class StereotypeNameIterator implements Iterator {
	private final Iterator stereotypes;

	public StereotypeNameIterator(Iterator stereotypes) {
		this.stereotypes = stereotypes;
	}

	public boolean hasNext() {
		return stereotypes.hasNext();
	}

	public Object next() {
		ModelElement2 stereotype = (ModelElement2) stereotypes.next();
		// A null element gives a null name; any other object that isn't a ModelElement2 fails the
		// cast.
		return stereotype != null ? stereotype.getName() : null;
	}

	public void remove() {
		// Removes from the underlying iterator's source.
		stereotypes.remove();
	}
}
