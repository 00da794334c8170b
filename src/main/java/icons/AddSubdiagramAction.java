/*
 * Adds the diagrams picked in a diagram chooser to the panel's subdiagram list and selects the
 * first of them, while the chooser offers no create, delete or rename. Permission checks, the
 * diagram project it browses and the owner element all come from the panel's model, reached
 * through the listener passed in.
 */
package icons;

class AddSubdiagramAction extends DiagramChooserAction
{
    AddSubdiagramAction(AddSubdiagramListener listener)
    {
        this.listener = listener;
    }

    @Override
    protected void onDiagramsSelected(ModelElement2 pModelElement,
                        DiagramElement3[] pItems, boolean pStatus)
    {
        // A null or empty selection does nothing, so no change batch is opened.
        if (pItems != null && pItems.length > 0)
        {
            ChangeBatch batch = new ChangeBatch();
            batch.begin(1);
            UndoHistory
                history = UndoHistory.getInstance();
            // The status holder is notified with the same undo history both before and after the
            // list changes.
            CaseStoryUIStatusHolder.notifyChanged(history);
            listener.panel.subdiagramList.addDiagrams(
                pItems);
            // The first picked diagram is looked up again so that the list's own entry for it
            // becomes the selection.
            listener.panel.subdiagramList.selectItem(
                listener.panel.
                subdiagramList.findItem(pItems[0]));
            CaseStoryUIStatusHolder.notifyChanged(history);
            batch.end();
        }
    }

    @Override
    protected boolean allowsCreate()
    {
        return false;
    }

    @Override
    protected boolean allowsDelete()
    {
        return false;
    }

    @Override
    protected boolean allowsRename()
    {
        return false;
    }

    @Override
    protected boolean isAllowModifyForLocked()
    {
        return listener.panel.model.
            isAllowModifyForLocked();
    }

    @Override
    protected boolean canModify()
    {
        // Modification is allowed when the model itself can be modified or when it is a
        // mirror-mode element.
        return (listener.panel.model.canModify() ||
                listener.panel.model.isMirrorModeElement());
    }

    @Override
    protected DiagramProject getDiagramProject()
    {
        return listener.panel.model.
            getModelRepository().getDiagramProject();
    }

    @Override
    protected ModelElement2 getOwnerElement()
    {
        return listener.panel.model;
    }

    final AddSubdiagramListener listener;
}
