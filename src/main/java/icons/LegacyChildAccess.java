/*
 * Each call forwards its string argument to the model element given at construction and returns
 * that element's result unchanged.
 */
package icons;

import java.util.Iterator;

/**
 * Adapts ModelElement2's childrenCount and childProxyIterator to the ChildAccess interface.
 */
class LegacyChildAccess implements ChildAccess {
  final DiagramView owner;

  public LegacyChildAccess(DiagramView view, ModelElement2 model) {
    owner = view;
    proxy = model;
  }

  public int countChildren(String s) {
    return proxy.childrenCount(s);
  }

  public Iterator childIterator(String s) {
    return proxy.childProxyIterator(s);
  }

  private ModelElement2 proxy;
}
