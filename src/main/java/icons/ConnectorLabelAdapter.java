package icons;

/**
 * This is an adapter to update the labels on a connector node.
 */
class ConnectorLabelAdapter extends GroupSync {

    /**
     * This method updates the view object with the state values from the model object. It does not
     * check first if a change has been made or not.
     * 
     * @param target This is the view object that needs to be updated.
     * @param state This is the model object that needs to be read.
     */
    @Override
    public void pushState(Object target, Object state) {

        // The parent's push runs first. Only then is the visibility applied and the label
        // refreshed.
        super.pushState(target, state);

        LabelTarget label = (LabelTarget) target;

        LabelState labelState = (LabelState) state;

        label.setVisible(labelState.isVisible());
        label.refresh();
    }

    /**
     * This method updates the model with the state from the view object. Each changed value is
     * recorded with the undo manager when one is available.
     * 
     * @param target This is the view object containing the newly edited state.
     * @param state This is the model that needs to be updated.
     */
    @Override
    public void pullState(Object target, Object state) {

        // The undo manager is fetched before the parent's pull, so the same manager serves every
        // record made in this call.
        UndoManager undo = UndoManager.getEditable();

        super.pullState(target, state);

        LabelState labelState = (LabelState) state;

        LabelTarget label = (LabelTarget) target;

        boolean visible = label.isVisible();
        if (!valuesEqual(labelState.isVisible(), visible)) {
            if (undo != null) {
                undo.record(new BooleanValueBinding(labelState));
            }
            // The record is made before the new visibility is stored.
            labelState.setVisible(visible);
        }

        // The entry at the label's own index gives the primary id, any other entry the secondary id.
        String primaryId = null;
        // When several entries miss the label's index, the last one becomes the secondary id. With
        // no label list, both ids stay null and any stored ids are cleared.
        String secondaryId = null;
        LabelList labels = label.getLabels();
        if (labels != null) {
            int size = labels.size();
            for (int i = 0; i < size; ++i) {
                LabelEntry entry = labels.get(i);
                // The component of every entry's node must be a ComponentState, or this cast
                // throws.
                String id = ((ComponentState) entry.getNode().getComponent()).getId();
                if (entry.getIndex() == label.getIndex()) {
                    primaryId = id;
                } else {
                    secondaryId = id;
                }
            }
        }
        if (!valuesEqual(labelState.getPrimaryId(), primaryId)) {
            if (undo != null) {
                undo.record(new StringValueBinding(labelState));
            }
            labelState.setPrimaryId(primaryId);
        }
        if (!valuesEqual(labelState.getSecondaryId(), secondaryId)) {
            if (undo != null) {
                undo.record(new StringLabelBinding(labelState));
            }
            labelState.setSecondaryId(secondaryId);
        }
    }

}
