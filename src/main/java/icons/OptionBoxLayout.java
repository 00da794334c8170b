package icons;

class OptionBoxLayout implements LayoutStrategy {
  final DiagramView owner;

  OptionBoxLayout(DiagramView diagramView) {
    owner = diagramView;
  }

  /**
   * Always index 0; neither argument affects it.
   */
  public int getLayoutIndex(GraphBlock graphblock, FolderValue linkedelement) {
    return 0;
  }

  /**
   * Throws ClassCastException unless the block is a GraphBlockBoxes; the link is not read.
   */
  public Box createBox(GraphBlock graphblock, int i, FolderValue linkedelement) {
    GraphBlockBoxes boxes = (GraphBlockBoxes) graphblock;
    return boxes.getBoxAt(i, new BoxOptions(false));
  }

  public double getNodeWidth(FolderValue linkedelement) {
    return linkedelement.getWidth();
  }
}
