/*
 * Layout strategy that takes the box from the block itself at index i, with false options, and
 * always reports index 0.
 */
package icons;

class OptionBoxLayout implements LayoutStrategy {
  final DiagramView owner;

  OptionBoxLayout(DiagramView diagramView) {
    owner = diagramView;
  }

  public int getLayoutIndex(GraphBlock block, FolderValue link) {
    return 0;
  }

  public Box createBox(GraphBlock block, int i, FolderValue link) {
    // The block must be a GraphBlockBoxes, or this cast throws ClassCastException.
    GraphBlockBoxes boxes = (GraphBlockBoxes) block;
    return boxes.getBoxAt(i, new BoxOptions(false));
  }

  public double getNodeWidth(FolderValue link) {
    return link.getWidth();
  }
}
