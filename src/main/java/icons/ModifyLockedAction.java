/*
 * Single-element action that opens the modify-locked dialog for the selected element over the main
 * window.
 */
package icons;

class ModifyLockedAction extends SingleElementAction {

    final ActionOwner owner;

    ModifyLockedAction(ActionOwner owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    public boolean isEnabled() {
        boolean result = false;

        // Enabled when the base check passes and the selected element reports canModifyLocked.
        if (super.isEnabled() && owner.controller.getSelectedElement().canModifyLocked()) {
            result = true;
        }
        return result;
    }

    @Override
    protected void execute() {
        DiagramElement element = owner.controller.getSelectedElement();
        // The dialog opens only if the element also allows modification while locked; being
        // enabled is not enough.
        if (element.isAllowModifyForLocked()) {
            ModifyLockedDialog.show(owner.mainWindow, 10, 10, element);
        }
    }
}
