/*
 * A model node whose JSON source is the one the view's modelResolver gives for a linked diagram.
 */
package icons;

class LinkedModelNode extends ModelNodeAdapter {
  final DiagramView view;

  LinkedModelNode(DiagramView diagramView, DiagramLinked linkedDiagram, ModelScope scope) {
    super(diagramView, scope);
    view = diagramView;
    setSource(diagramView.modelResolver.sourceFor(linkedDiagram));
  }
}
