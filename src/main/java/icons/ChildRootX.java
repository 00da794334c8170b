/*
 * Resolves an element's root anchor as its left anchor, through RootResolver.
 */
package icons;

class ChildRootX implements RootResolver {
  final DiagramView owner;

  ChildRootX(DiagramView diagramView) {
    owner = diagramView;
  }

  public Anchor getRoot(Element2 element2) {
    return element2.getLeftAnchor();
  }
}
