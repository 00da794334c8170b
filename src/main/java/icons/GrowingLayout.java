/*
 * Layout strategy that uses a link's own box and grows its height downward to reach the requested
 * position.
 */
package icons;

class GrowingLayout implements LayoutStrategy {
  final DiagramView owner;

  GrowingLayout(DiagramView diagramView) {
    owner = diagramView;
  }

  public double getNodeWidth(FolderValue link) {
    return link.getWidth();
  }

  public int getLayoutIndex(GraphBlock block, FolderValue link) {
    return (int) ((block.getBaseOffset() + 4D - link.getOffset()) *
        owner.scale.getScale());
  }

  public Box createBox(GraphBlock block, int i, FolderValue link) {
    Box box = link.getBox();
    // The box only grows: if its bottom already reaches i it is returned unchanged, otherwise its
    // height becomes i minus its y plus a scaled 10.
    if (box.getBottom() < i) {
      box.setSize(box.getWidth(),
          (int) ((i - box.getY()) + 10D * owner.scale.getScale()));
      box.layout();
    }
    return box;
  }
}
