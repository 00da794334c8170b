/*
 * Serves ChildAccess through the repository's countElements and elementIterator, passing the
 * string unchanged, rather than through its child methods.
 */
package icons;

import java.util.Iterator;

class RepositoryChildCounter implements ChildAccess {
  final DiagramView owner;

  public RepositoryChildCounter(DiagramView view, ModelRepository repository) {
    owner = view;
    proxy = repository;
  }

  public int countChildren(String s) {
    return proxy.countElements(s);
  }

  public Iterator childIterator(String s) {
    return proxy.elementIterator(s);
  }

  private ModelRepository proxy;
}
