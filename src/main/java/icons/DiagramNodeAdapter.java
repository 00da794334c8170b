/*
 * Relays diagram events to its owning DiagramTreeNode. Only diagram removal does anything: it
 * calls owner.refresh(), and only while the owner's tree options are enabled.
 */
package icons;

class DiagramNodeAdapter extends DiagramAdapter {

  final DiagramTreeNode owner;

  DiagramNodeAdapter(DiagramTreeNode owner) {
    this.owner = owner;
  }

  @Override
  public void onElementAdded(DiagramElement3 diag, ComponentState el) {
    if (owner.options.isEnabled()) {
    }
  }

  @Override
  public void onElementRemoved(DiagramElement3 diag, ComponentState el) {
    if (owner.options.isEnabled()) {
    }
  }

  @Override
  public void onDiagramRemoved(DiagramElement3 diag) {
    if (owner.options.isEnabled()) {
      owner.refresh();
    }
  }

  @Override
  public void onDiagramAdded(DiagramElement3 diag) {
    if (owner.options.isEnabled()) {
    }
  }

}
