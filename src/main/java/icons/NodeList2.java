/*
 * Holds ColumnNode items in insertion order, rejecting null and any item already present. It
 * compares position by position with another list or with a DbColumn array.
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A collection of column nodes.
 */
public class NodeList2 {

  private ArrayList items = new ArrayList();

  public Iterator iterator() {
    return items.iterator();
  }

  public void clear() {
    items.clear();
  }

  public boolean add(ColumnNode item) {
    boolean added = false;
    // contains uses equals, so adding a node equal to one already stored returns false and leaves
    // the list unchanged.
    if (item != null && !items.contains(item)) {
      added = items.add(item);
    }
    return added;
  }

  public boolean remove(ColumnNode item) {
    return items.remove(item);
  }

  public boolean isEmpty() {
    return items.isEmpty();
  }

  public int size() {
    return items.size();
  }

  public ColumnNode get(int index) {
    // An index at or past size() returns null instead of throwing.
    return (index < size() ? (ColumnNode) items.get(index) : null);
  }

  public boolean matches(DbColumn[] columns) {
    // A null array counts as length 0, so it matches an empty list. Differing lengths fail at
    // once; for example, two nodes against three columns give false without calling any node's
    // matches.
    int len = columns != null ? columns.length : 0;
    boolean same = len == size();
    if (same) {
      for (int i = 0; i < len; i++) {
        if (!get(i).matches(columns[i])) {
          same = false;
          break;
        }
      }
    }
    return same;
  }

  @Override
  public boolean equals(Object obj) {
    // Two lists are equal only when their nodes are equal pairwise in the same order.
    boolean equal = obj instanceof NodeList2;
    if (equal) {
      NodeList2 other = (NodeList2) obj;
      int len = other.size();
      equal = size() == len;
      if (equal) {
        for (int i = 0; i < len; i++) {
          if (!get(i).equals(other.get(i))) {
            equal = false;
            break;
          }
        }
      }
    }
    return equal;
  }
}
