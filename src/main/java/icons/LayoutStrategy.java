package icons;

/**
 * Decides a link's layout index, its box and its node width.
 */
interface LayoutStrategy {
  int getLayoutIndex(GraphBlock graphblock, FolderValue linkedelement);

  Box createBox(GraphBlock graphblock, int i, FolderValue linkedelement);

  double getNodeWidth(FolderValue linkedelement);
}
