/*
 * Deferred action whose runDeferred step asks the controller to close the project, passing the
 * owner's window along.
 */
package icons;

class CloseProjectAction extends DeferredAction {

    final ActionOwner owner;

    CloseProjectAction(ActionOwner owner, boolean refreshProject, int mode) {
        super(owner, refreshProject, mode);
        this.owner = owner;
    }

    @Override
    protected void runDeferred() {
        owner.controller.closeProject(owner.getWindow());
    }
}
