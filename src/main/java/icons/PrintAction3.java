/*
 * Deferred action that prints the controller's project through PrintService, passing the owner's
 * window and the controller's print settings.
 */
package icons;

class PrintAction3 extends DeferredAction {

    final ActionOwner owner;

    PrintAction3(ActionOwner owner, boolean refreshProject, int mode) {
        super(owner, refreshProject, mode);
        this.owner = owner;
    }

    @Override
    protected void runDeferred() {
        PrintService.print(owner.getWindow(), owner.controller.getProject(), owner.controller.getPrintSettings());
    }
}
