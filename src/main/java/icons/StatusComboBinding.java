/*
 * Binds the edit panel's status combo box to the use case's "status" property, matching combo
 * items to the status by their numeric value.
 */
package icons;

import javax.swing.JComboBox;

class StatusComboBinding extends ComboBinding {
    final StatusPropertyEditor owner;
    
    StatusComboBinding(StatusPropertyEditor editor, JComboBox comboBox, ModelElement2 element, String property) {
        super(comboBox, element, property);
        this.owner = editor;
    }

    @Override
    protected Object findStatusItem() {
        // Scans the combo items for one whose value equals the use case's status; if none matches,
        // returns null.
        int status = owner.editor.useCase.getStatus();
        for (int i = 0; i < owner.editor.m_status.getItemCount(); i++) {
            UseCaseStatus so = (UseCaseStatus) owner.editor.m_status.getItemAt(i);
            if (status == so.value) {
                return so;
            }
        }
        return null;
    }
    
    @Override
    public void applyChange(boolean undoable) {
        // After the base class applies the change, the controller, if set, is told through
        // onElementRenamed.
        super.applyChange(undoable);
        if (owner.editor.m_controller != null) {
            owner.editor.m_controller.onElementRenamed(owner.editor.useCase);
        }
    }

}
