/*
 * Iterates over nothing and stands in when a node has no property items; next gives null rather
 * than throwing.
 */
package icons;

import java.util.Iterator;

class EmptyItemIterator implements Iterator {
  final ModelNodeAdapter owner;

  EmptyItemIterator(ModelNodeAdapter adapter) {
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
