package icons;

class LinkedModelNode extends ModelNodeAdapter {
  final DiagramView view;

  LinkedModelNode(DiagramView diagramView, DiagramLinked linkeddiagram, ModelScope modelscope) {
    super(diagramView, modelscope);
    view = diagramView;
    // The source must be set here, because the adapter methods read it without null checks.
    setSource(diagramView.modelResolver.sourceFor(linkeddiagram));
  }
}
