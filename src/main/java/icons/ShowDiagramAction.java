/*
 * Deferred action whose runDeferred step asks the diagram manager to show the diagram, passing the
 * owner's window.
 */
package icons;

class ShowDiagramAction extends DeferredAction {

    final ActionOwner owner;

    ShowDiagramAction(ActionOwner owner, boolean refreshProject, int mode) {
        super(owner, refreshProject, mode);
        this.owner = owner;
    }

    @Override
    protected void runDeferred() {
        owner.controller.getDiagramManager().showDiagram(owner.getWindow());
    }
}
