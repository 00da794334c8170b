/*
 * Simple action that exports an image of the controller's project through ImageExporter, passing
 * the owner's window.
 */
package icons;

class ExportImageAction2 extends SimpleAction {

    final ActionOwner owner;

    ExportImageAction2(ActionOwner owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    protected void runAction() {
        ImageExporter.exportImage(owner.getWindow(), owner.controller.getProject());
    }
}
