/*
 * Orders links by ascending width, and links of equal width by descending depth; e.g. widths 3 and
 * 5 put the width-3 link first.
 */
package icons;

import java.util.Comparator;

class FolderValueComparator implements Comparator {
  final DiagramView owner;

  FolderValueComparator(DiagramView diagramView) {
    owner = diagramView;
  }

  public int compare(Object o1, Object o2) {
    FolderValue first = (FolderValue) o1;
    FolderValue second = (FolderValue) o2;
    int i = first.getWidth() - second.getWidth();
    if (i == 0)
      i = second.getDepth() - first.getDepth();
    return i;
  }
}
