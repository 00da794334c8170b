/*
 * Layout strategy that keeps one child box per index inside the link's box and creates it on first
 * use.
 */
package icons;

class OffsetLayout implements LayoutStrategy {
  final DiagramView owner;

  OffsetLayout(DiagramView diagramView) {
    owner = diagramView;
  }

  public int getLayoutIndex(GraphBlock block, FolderValue link) {
    // Uses a margin of 12 where GrowingLayout uses 4; e.g. base 10, link offset 6 and scale 2 give
    // (10+12-6)*2 = 32.
    return (int) ((block.getBaseOffset() + 12D - link.getOffset()) *
        owner.scale.getScale());
  }

  public Box createBox(GraphBlock block, int i, FolderValue link) {
    Box box = link.getBox();
    Box childBox = box.findBox(i);
    if (childBox == null)
      childBox = box.addBox(i);
    return childBox;
  }

  public double getNodeWidth(FolderValue link) {
    return link.getWidth();
  }
}
