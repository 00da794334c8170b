/*
 * An iterator with no elements: hasNext is always false, next returns null and remove does
 * nothing.
 */
package icons;

import java.util.Iterator;

class EmptyChildIterator implements Iterator {
  final ModelNodeAdapter owner;

  EmptyChildIterator(ModelNodeAdapter adapter) {
    owner = adapter;
  }

  public void remove() {
  }

  public Object next() {
    return null;
  }

  public boolean hasNext() {
    return false;
  }
}
