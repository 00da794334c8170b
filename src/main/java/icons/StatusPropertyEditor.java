/*
 * Edits a use case's integer status through the edit panel's status combo box, which
 * StatusComboBinding links to the "status" property. A status value of 6 gets extra handling.
 * fillProperties registers the repository's "useCasePriorityList" property with the undo manager,
 * and setStatus removes the use case from that ordered list. Both steps are skipped when the
 * repository has no model order list.
 */
package icons;

class StatusPropertyEditor extends PropertyEditorBase {
    final UseCaseEditPanel editor;
    
    StatusPropertyEditor(UseCaseEditPanel editor, ModelElement2 element,
            String property, ChoiceBox choiceBox, TransactionManager manager, AccessPolicy context,
            Disposer disposer) {
        super(element, property, choiceBox, manager, context, disposer);
        this.editor = editor;
    }

    @Override
    protected void fillProperties(Object newValue, UndoManager undoManager) {
        // newValue must be a non-null Integer; otherwise the cast or intValue throws.
        Integer status = (Integer) newValue;
        if (status.intValue() == 6) {
            ModelOrderListContainer ml = ModelOrderUtil.getModelOrderList(editor.m_ctx.getRepository(), false);
            if (ml != null) {
                undoManager.setModelProperty(ml.getModelPropertyByName("useCasePriorityList"));
            }
        }    
    }

    @Override
    protected Object getStatus() {
        return editor.useCase.getStatus();
    }
    
    @Override
    protected void setStatus(Object status) {
        int statusValue = ((Integer) status).intValue();
        editor.useCase.setStatus(statusValue);
        
        // The status is set before the removal, so the use case already has status 6 when it
        // leaves the list.
        if (statusValue == 6) {
            ModelOrderListContainer ml = ModelOrderUtil.getModelOrderList(editor.m_ctx.getRepository(), false);
            if (ml != null) {
                ml.getModelOrderList(true).removeMetaModelElement(editor.useCase);
            }
        }
    }

    @Override
    protected Object getSelectedStatus() {
        return ((UseCaseStatus) editor.m_status.getSelectedItem()).value;
    }

    @Override
    protected ComboBinding createBinding() {
        return new StatusComboBinding(this, editor.m_status, editor.useCase, "status");
    }

}
