/*
 * Holds three arrays for a diagram view: its graph blocks, its links and the currently selected
 * blocks. Each setter stores the array it is given and each getter returns that same array, with
 * no copying or checks.
 */
package icons;

class SelectionState {
  final DiagramView owner;

  SelectionState(DiagramView diagramView) {
    owner = diagramView;
  }

  final GraphBlock[] getNodes() {
    return nodes;
  }

  private void setNodes(GraphBlock blocks[]) {
    nodes = blocks;
  }

  final FolderValue[] getLinks() {
    return links;
  }

  private void setLinks(FolderValue alinkedelement[]) {
    links = alinkedelement;
  }

  final void setSelected(GraphBlock blocks[]) {
    selected = blocks;
  }

  final GraphBlock[] getSelected() {
    return selected;
  }

  private GraphBlock nodes[];
  private FolderValue links[];
  private GraphBlock selected[];
}
