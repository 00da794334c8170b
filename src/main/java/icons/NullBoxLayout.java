/*
 * Layout strategy that places nothing: every link gets index 0 and no box, and keeps its own
 * width.
 */
package icons;

class NullBoxLayout implements LayoutStrategy {
  final DiagramView owner;

  NullBoxLayout(DiagramView diagramView) {
    owner = diagramView;
  }

  public int getLayoutIndex(GraphBlock block, FolderValue link) {
    return 0;
  }

  public Box createBox(GraphBlock block, int i, FolderValue link) {
    return null;
  }

  public double getNodeWidth(FolderValue link) {
    return link.getWidth();
  }
}
