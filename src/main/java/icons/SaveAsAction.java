/*
 * Deferred action whose runDeferred step calls the controller's saveAs with the main window.
 */
package icons;

class SaveAsAction extends DeferredAction {

    final ActionOwner owner;

    SaveAsAction(ActionOwner owner, boolean refreshProject, int mode) {
        super(owner, refreshProject, mode);
        this.owner = owner;
    }

    @Override
    protected void runDeferred() {
        owner.controller.saveAs(owner.mainWindow);
    }
}
