/*
 * Action that dismisses menus, then asks the controller to remove its target from the view.
 */
package icons;

class RemoveFromViewAction extends ActionWithTarget {

    final ActionOwner owner;

    RemoveFromViewAction(ActionOwner owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    public void perform() {
        owner.dismissMenus();
        owner.controller.removeFromView(getTarget());
    }
}
