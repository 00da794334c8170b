/*
 * Action that opens an editor dialog for the selected element: a class editor when one of its
 * components is a ClassFigure, otherwise an association editor when the first component is an
 * AssociationConnection.
 */
package icons;

class EditShapeAction extends ElementEditAction {

    final ActionOwner owner;

    EditShapeAction(ActionOwner owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    public boolean isEnabled() {
        // Needs the base check plus a selected element that is editable and whose shape can be
        // modified.
        return super.isEnabled() && owner.controller.getSelectedElement().isEditable()
                && owner.controller.getSelectedElement().canModifyShape();
    }

    @Override
    protected void execute() {
        DiagramElement element = owner.controller.getSelectedElement();
        // Nothing happens unless the element allows modification while locked.
        if (element.isAllowModifyForLocked()) {
            ComponentState[] components = element.getComponents();
            // Start from the first component; if it is not a ClassFigure, scan the rest and take
            // the first ClassFigure, e.g. components [connection, label, figure] pick index 2.
            ComponentState target = components[0];
            if (!(target instanceof ClassFigure)) {
                int length = components.length;
                boolean found = false;
                for (int i = 1; !found && i < length; i++) {
                    ComponentState e = components[i];
                    if (e instanceof ClassFigure) {
                        target = e;
                        found = true;
                    }
                }
            }
            // If the scan found no ClassFigure, target is still the first component, so only that
            // one can reach the association branch.
            if ((target instanceof ClassFigure)) {
                ClassEditorDialogs.edit((ClassFigure) target, owner.controller.getEditorFrame());
            } else if (target instanceof AssociationConnection) {
                AssociationEditorDialogs.edit((AssociationConnection) target, owner.controller.getEditorFrame());
            }
        }
    }
}
