/*
 * Deferred action whose runDeferred step refreshes teamwork state through the controller's
 * teamwork object, with no enabling rule of its own.
 */
package icons;

class DeferredTaskAction extends DeferredAction {

    final ActionOwner owner;

    DeferredTaskAction(ActionOwner owner, boolean refreshProject, int mode) {
        super(owner, refreshProject, mode);
        this.owner = owner;
    }

    @Override
    protected void runDeferred() {
        owner.controller.getTeamwork().refreshTeamwork();
    }
}
