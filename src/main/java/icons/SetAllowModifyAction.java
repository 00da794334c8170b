/*
 * Single-element action that opens the compartment dialog for the selected element over the
 * owner's window.
 */
package icons;

class SetAllowModifyAction extends SingleElementAction {

    final ActionOwner owner;

    SetAllowModifyAction(ActionOwner owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    public boolean isEnabled() {
        Selection selection = owner.controller.getDocking().getDockingLayout().getSelection();
        // Enabling skips the base check and reads the docking selection directly: it needs exactly
        // one selected element that is editable and owns compartments.
        return selection != null && selection.isSingle() && selection.getElement().isEditable()
                && selection.getElement().isCompartmentOwner();
    }

    @Override
    protected void execute() {
        CompartmentDialog.show(owner.getWindow(), owner.controller.getSelectedElement(), true);
    }
}
