/*
 * Simple action whose only step is refreshing the controller's pattern manager.
 */
package icons;

class RefreshViewAction extends SimpleAction {

    final ActionOwner owner;

    RefreshViewAction(ActionOwner owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    protected void runAction() {
        owner.controller.getPatternManager().refresh();
    }
}
