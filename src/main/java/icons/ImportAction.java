/*
 * Simple action that imports into the controller's project through ImportService, passing the
 * owner's window.
 */
package icons;

class ImportAction extends SimpleAction {

    final ActionOwner owner;

    ImportAction(ActionOwner owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    protected void runAction() {
        ImportService.importInto(owner.controller.getProject(), owner.getWindow());
    }
}
