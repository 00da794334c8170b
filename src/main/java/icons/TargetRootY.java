/*
 * Resolves an element's root anchor as its right anchor, through RootResolver.
 */
package icons;

class TargetRootY implements RootResolver {
  final DiagramView owner;

  TargetRootY(DiagramView diagramView) {
    owner = diagramView;
  }

  public Anchor getRoot(Element2 element2) {
    return element2.getRightAnchor();
  }
}
