package icons;

class OffsetLayout implements LayoutStrategy {
  final DiagramView owner;

  OffsetLayout(DiagramView diagramView) {
    owner = diagramView;
  }

  /**
   * (base offset + 12 - link offset) * scale, truncated: (100 + 12 - 40) * 1.5 = 108.
   */
  public int getLayoutIndex(GraphBlock graphblock, FolderValue linkedelement) {
    return (int) ((graphblock.getBaseOffset() + 12D - linkedelement.getOffset()) *
        owner.scale.getScale());
  }

  /**
   * Reuses the child box at i and adds one only if none is found.
   */
  public Box createBox(GraphBlock graphblock, int i, FolderValue linkedelement) {
    Box box = linkedelement.getBox();
    Box box1 = box.findBox(i);
    if (box1 == null)
      box1 = box.addBox(i);
    return box1;
  }

  public double getNodeWidth(FolderValue linkedelement) {
    return linkedelement.getWidth();
  }
}
