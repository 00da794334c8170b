/*
 * Resolves an element's root anchor as its left anchor, through RootResolver.
 */
package icons;

class TargetRootX implements RootResolver {
  final DiagramView owner;

  TargetRootX(DiagramView diagramView) {
    owner = diagramView;
  }

  public Anchor getRoot(Element2 element2) {
    return element2.getLeftAnchor();
  }
}
