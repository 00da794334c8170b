/*
 * Simple action that asks the controller to show its open dialog over the owner's window.
 */
package icons;

class ShowOpenDialogAction extends SimpleAction {

    final ActionOwner owner;

    ShowOpenDialogAction(ActionOwner owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    protected void runAction() {
        owner.controller.showOpenDialog(owner.getWindow());
    }
}
