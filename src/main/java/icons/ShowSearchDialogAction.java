/*
 * Deferred action that creates a settings session for the controller's project and shows it over
 * the owner's window.
 */
package icons;

class ShowSearchDialogAction extends DeferredAction {

    final ActionOwner owner;

    ShowSearchDialogAction(ActionOwner owner, boolean refreshProject, int mode) {
        super(owner, refreshProject, mode);
        this.owner = owner;
    }

    @Override
    protected void runDeferred() {
        new SettingsSession(owner.controller.getProject()).show(owner.getWindow());
    }
}
