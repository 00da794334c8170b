/*
 * Chains several meta-model element iterators, either one over the whole collection or one per
 * name, into a single read-only iteration. The constructor keeps only iterators that already have
 * elements, in name order, and makes the first of them current. next drains current and, once it
 * is exhausted, drops it and moves to the next remaining iterator.
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public class MetaModelElementIterator implements Iterator
{
	private final String[] names;
	private final int nameCount;
	private final List iterators = new ArrayList();
	private Iterator current;
	
	public MetaModelElementIterator(String name, MetaModelElementCollection model)
	{
		this(new String[]{name}, model);
	}
	
	public MetaModelElementIterator(String[] names, MetaModelElementCollection model)
	{
		this.names = names;
		// A null names array counts as empty and selects the single all-elements iterator.
		this.nameCount = (names == null) ? 0 : names.length;
		collectIterators(model);
	}
	
	private void collectIterators(MetaModelElementCollection model)
	{
		if (nameCount == 0) {
			Iterator iterator = model.metaModelElementIterator();
			if (iterator != null && iterator.hasNext()) { 
				iterators.add(iterator);
				if (current == null) {
					current = iterator;
				}
			}
		}
		else {
			for (int i = 0; i < nameCount; i++) {
				Iterator iterator = model.metaModelElementIterator(names[i]);
				if (iterator != null && iterator.hasNext()) { 
					iterators.add(iterator);
					if (current == null) {
						current = iterator;
					}
				}
			}
		}
	}
	
	public Object next()
	{
		if (current != null) {
			ModelElement2 next = (ModelElement2)current.next();
			// The switch happens here, right after an element is taken, because hasNext only
			// checks current; empty iterators were never added.
			if (!current.hasNext()) {
				iterators.remove(current);
				current = null;
				if (!iterators.isEmpty()) {
					current = (Iterator)iterators.get(0);
				}
			}
			return next;
		}
		throw new NoSuchElementException();
	}

	public boolean hasNext()
	{
		return (current != null && current.hasNext());
	}

	public void remove()
	{
		throw new UnsupportedOperationException();
	}
}
