package icons;

import java.util.Iterator;

/**
 * Adapts ModelElement2's childrenCount and childProxyIterator to the ChildAccess interface.
 */
class LegacyChildAccess implements ChildAccess {
  final DiagramView owner;

  public LegacyChildAccess(DiagramView diagramview, ModelElement2 legacymodel) {
    owner = diagramview;
    proxy = legacymodel;
  }

  public int countChildren(String s) {
    return proxy.childrenCount(s);
  }

  public Iterator childIterator(String s) {
    return proxy.childProxyIterator(s);
  }

  private ModelElement2 proxy;
}
