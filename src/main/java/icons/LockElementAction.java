/*
 * Single-element action that locks the currently selected element.
 */
package icons;

class LockElementAction extends SingleElementAction {

    final ActionOwner owner;

    LockElementAction(ActionOwner owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    public boolean isEnabled() {
        boolean result = false;

        // Enabled only when the base check passes and the selected element can be locked; the base
        // check runs first, before the selected element is used.
        if (super.isEnabled() && owner.controller.getSelectedElement().canLock()) {
            result = true;
        }
        return result;
    }

    @Override
    protected void execute() {
        owner.controller.getSelectedElement().lock();
    }
}
