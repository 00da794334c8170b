/*
 * One shared instance serves every caller because the iterator holds no state. hasNext is always
 * false, and next always throws NoSuchElementException.
 */
package icons;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An iterator over nothing.
 */
public final class EmptyIterator implements Iterator {

	public static final EmptyIterator INSTANCE = new EmptyIterator();

	private EmptyIterator() {
	}

	public boolean hasNext() {
		return false;
	}

	public Object next() {
		throw new NoSuchElementException();
	}
}
