/*
 * Simple action that calls the controller's openRecent with the owner's window.
 */
package icons;

class OpenRecentAction extends SimpleAction {

    final ActionOwner owner;

    OpenRecentAction(ActionOwner owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    protected void runAction() {
        owner.controller.openRecent(owner.getWindow());
    }
}
