/*
 * Never-editable cell refresh for a peer pair: refreshCell refreshes both peers via refreshPair,
 * then may disable and hide the host peer's entry in the parent editor's controller, addressed by
 * the host's key.
 */
package icons;

class CellEditorRefresh extends AbstractPeerPair {
  final Peer host;

  protected CellEditorRefresh(Peer first, Peer second) {
    super(first, second);
    host = first;
  }

  @Override
  public boolean isEditable() {
    return false;
  }

  @Override
  public void refreshCell(ModelElement2 component, boolean selected, Settings settings) {
    char typeCode = host.getContext().getTypeCode();
    refreshPair(component, selected, settings);

    // Any type other than 'D' gets the editor disabled and hidden
    if (typeCode != 'D') {
      CellEditorController controller = host.getParent().getEditor().getController();
      controller.setEditorEnabled(host.getKey(), false);
      controller.setEditorVisible(host.getKey(), false);
    }
  }
}
