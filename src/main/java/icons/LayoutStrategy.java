/*
 * Decides a position index, a box and a width for a link within a block.
 */
package icons;

interface LayoutStrategy {
  int getLayoutIndex(GraphBlock block, FolderValue link);

  Box createBox(GraphBlock block, int i, FolderValue link);

  double getNodeWidth(FolderValue link);
}
