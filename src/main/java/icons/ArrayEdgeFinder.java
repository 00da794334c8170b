/*
 * Finds the links in a fixed array of column items that leave or enter a given block. Each call
 * scans the whole array, skips items that are not FolderValue, and returns a new Vector of matches
 * in array order, empty when none match.
 */
package icons;

import java.util.Vector;

class ArrayEdgeFinder implements EdgeFinder {
  final DiagramView owner;

  ArrayEdgeFinder(DiagramView diagramView, ColumnType items[]) {
    owner = diagramView;
    elements = items;
  }

  public Vector findOutgoing(GraphBlock block) {
    int i = elements.length;
    Vector links = new Vector(50);
    for (int j = 0; j < i; j++) {
      ColumnType item = elements[j];
      if (item instanceof FolderValue) {
        FolderValue link = (FolderValue) item;
        // Endpoints are compared by reference, so a distinct but equal block does not match.
        if (link.getSourceBlock() == block)
          links.add(link);
      }
    }
    return links;
  }

  public Vector findIncoming(GraphBlock block) {
    int i = elements.length;
    Vector links = new Vector(50);
    for (int j = 0; j < i; j++) {
      ColumnType item = elements[j];
      if (item instanceof FolderValue) {
        FolderValue link = (FolderValue) item;
        if (link.getTargetBlock() == block)
          links.add(link);
      }
    }
    return links;
  }

  private ColumnType elements[];
}
