/*
 * Tag-edit callback that queues a TeamworkDeferredCallback on the editable undo manager when an
 * edit begins and ends; that callback later calls refresh, which notifies the tabs of each open
 * UseCaseFrame.
 */
package icons;

class TeamworkCallback implements TagEditCallback {

    final ShowTeamworkAction owner;

    TeamworkCallback(ShowTeamworkAction owner) {
        this.owner = owner;
    }

    @Override
    public void beginEdit() {
        dispatchEvent(true);
    }

    @Override
    public void endEdit() {
        dispatchEvent(false);
    }

    private void dispatchEvent(boolean enabled) {
        UndoManager manager = UndoManager.getEditable();
        // With no editable undo manager the event is dropped and no refresh follows.
        if (manager != null) {
            manager.afterUpdate(new TeamworkDeferredCallback(this, enabled));
        }
    }

    public void refresh() {
        // The controller is reached through the action's owner.
        for (ProjectFrame frame : owner.owner.controller.getDocking().getDockingLayout().getFrameManager().getOpenFrames(true)) {
            if (frame instanceof UseCaseFrame) {
                ((UseCaseFrame) frame).notifyTabs();
            }
        }
    }
}
