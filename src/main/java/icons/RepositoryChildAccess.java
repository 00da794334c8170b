/*
 * Forwards child counting and iteration by model type to the repository's countChildren and
 * childIterator; RepositoryChildCounter uses the element methods instead.
 */
package icons;

import java.util.Iterator;

class RepositoryChildAccess implements ChildAccess {
  final DiagramView owner;
  private ModelRepository proxy;

  public RepositoryChildAccess(DiagramView diagramView, ModelRepository repository) {
    owner = diagramView;
    proxy = repository;
  }

  public int countChildren(String modelType) {
    return proxy.countChildren(modelType);
  }

  public Iterator childIterator(String modelType) {
    return proxy.childIterator(modelType);
  }
}
