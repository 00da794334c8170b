/*
 * Reads and writes a link's main box; AltBoxAccessor does the same for the alternate box.
 */
package icons;

class MainBoxAccessor implements BoxAccessor {
  final DiagramView owner;

  MainBoxAccessor(DiagramView diagramView) {
    owner = diagramView;
  }

  public Box getBox(FolderValue linkedelement) {
    return linkedelement.getBox();
  }

  public void setBox(FolderValue linkedelement, Box box) {
    linkedelement.setBox(box);
  }
}
