package icons;

import java.util.Vector;

/**
 * Scans a fixed array of canvas items linearly and skips anything that is not a FolderValue.
 */
class ArrayEdgeFinder implements EdgeFinder {
  final DiagramView owner;

  ArrayEdgeFinder(DiagramView diagramView, ColumnType acanvasitem[]) {
    owner = diagramView;
    elements = acanvasitem;
  }

  /**
   * Matches the source block by identity, not equals; returns an empty vector when no link starts
   * there.
   */
  public Vector findOutgoing(GraphBlock graphblock) {
    int i = elements.length;
    Vector vector = new Vector(50);
    for (int j = 0; j < i; j++) {
      ColumnType canvasitem = elements[j];
      if (canvasitem instanceof FolderValue) {
        FolderValue linkedelement = (FolderValue) canvasitem;
        if (linkedelement.getSourceBlock() == graphblock)
          vector.add(linkedelement);
      }
    }
    return vector;
  }

  /**
   * Mirror of findOutgoing, keyed on the target block.
   */
  public Vector findIncoming(GraphBlock graphblock) {
    int i = elements.length;
    Vector vector = new Vector(50);
    for (int j = 0; j < i; j++) {
      ColumnType canvasitem = elements[j];
      if (canvasitem instanceof FolderValue) {
        FolderValue linkedelement = (FolderValue) canvasitem;
        if (linkedelement.getTargetBlock() == graphblock)
          vector.add(linkedelement);
      }
    }
    return vector;
  }

  private ColumnType elements[];
}
