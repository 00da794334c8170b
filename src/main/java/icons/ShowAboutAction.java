/*
 * Simple action that shows the about box for the controller's project over the owner's window.
 */
package icons;

class ShowAboutAction extends SimpleAction {

    final ActionOwner owner;

    ShowAboutAction(ActionOwner owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    protected void runAction() {
        AboutBox.show(owner.getWindow(), owner.controller.getProject());
    }
}
