/*
 * Action that dismisses open menus, then hands its target to the view manager's addTo.
 */
package icons;

class AddToViewAction extends ActionWithTarget {

    final ActionOwner owner;

    AddToViewAction(ActionOwner owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    public void perform() {
        owner.dismissMenus();
        owner.controller.getViewManager().addTo(getTarget());
    }
}
