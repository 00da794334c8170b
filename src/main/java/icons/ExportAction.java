/*
 * Always-enabled command that dismisses menus and exports the controller's project through
 * ExportService, passing the main window.
 */
package icons;

class ExportAction extends AbstractCommand {

    final ActionOwner owner;

    ExportAction(ActionOwner owner) {
        this.owner = owner;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void perform() {
        owner.dismissMenus();
        ExportService.export(owner.mainWindow, owner.controller.getProject());
    }
}
