package icons;

class NullBoxLayout implements LayoutStrategy {
  final DiagramView owner;

  NullBoxLayout(DiagramView diagramView) {
    owner = diagramView;
  }

  public int getLayoutIndex(GraphBlock graphblock, FolderValue linkedelement) {
    return 0;
  }

  /**
   * Always null, so callers must cope with no box from this strategy.
   */
  public Box createBox(GraphBlock graphblock, int i, FolderValue linkedelement) {
    return null;
  }

  public double getNodeWidth(FolderValue linkedelement) {
    return linkedelement.getWidth();
  }
}
