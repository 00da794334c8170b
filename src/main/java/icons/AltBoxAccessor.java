/*
 * Reads and writes a link's alternate box, where MainBoxAccessor uses the link's main box instead.
 */
package icons;

class AltBoxAccessor implements BoxAccessor {
  final DiagramView owner;

  AltBoxAccessor(DiagramView diagramView) {
    owner = diagramView;
  }

  public Box getBox(FolderValue linkedelement) {
    return linkedelement.getAltBox();
  }

  public void setBox(FolderValue linkedelement, Box box) {
    linkedelement.setAltBox(box);
  }
}
