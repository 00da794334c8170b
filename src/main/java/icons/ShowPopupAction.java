/*
 * Deferred action that asks the controller to show a popup over the owner's window with a null
 * menu model; the casts pick which overload of showPopup is called.
 */
package icons;

import java.awt.Component;

class ShowPopupAction extends DeferredAction {

    final ActionOwner owner;

    ShowPopupAction(ActionOwner owner, boolean refreshProject, int mode) {
        super(owner, refreshProject, mode);
        this.owner = owner;
    }

    @Override
    protected void runDeferred() {
        owner.controller.showPopup((PopupMenuModel) null, (Component) owner.getWindow());
    }
}
