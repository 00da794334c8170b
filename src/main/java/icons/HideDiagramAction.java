/*
 * Deferred action whose runDeferred step asks the diagram manager to hide the diagram, passing the
 * owner's window.
 */
package icons;

class HideDiagramAction extends DeferredAction {

    final ActionOwner owner;

    HideDiagramAction(ActionOwner owner, boolean refreshProject, int mode) {
        super(owner, refreshProject, mode);
        this.owner = owner;
    }

    @Override
    protected void runDeferred() {
        owner.controller.getDiagramManager().hideDiagram(owner.getWindow());
    }
}
