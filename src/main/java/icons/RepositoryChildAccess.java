package icons;

import java.util.Iterator;

/**
 * Passes child counts and iteration straight to the repository's child methods, keyed by string.
 */
class RepositoryChildAccess implements ChildAccess {
  final DiagramView owner;
  private ModelRepository proxy;

  public RepositoryChildAccess(DiagramView diagramview, ModelRepository repository) {
    owner = diagramview;
    proxy = repository;
  }

  public int countChildren(String s) {
    return proxy.countChildren(s);
  }

  public Iterator childIterator(String s) {
    return proxy.childIterator(s);
  }
}
