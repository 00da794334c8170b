package icons;

import java.util.Comparator;

class FolderValueComparator implements Comparator {
  final DiagramView owner;

  FolderValueComparator(DiagramView diagramView) {
    owner = diagramView;
  }

  public int compare(Object obj, Object obj1) {
    FolderValue linkedelement = (FolderValue) obj;
    FolderValue linkedelement1 = (FolderValue) obj1;
    // Sorts by width, narrowest first; for equal widths the greater depth goes first, so depth 3
    // comes before 1.
    int i = linkedelement.getWidth() - linkedelement1.getWidth();
    if (i == 0)
      i = linkedelement1.getDepth() - linkedelement.getDepth();
    return i;
  }
}
