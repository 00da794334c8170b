/*
 * An undo history that notifies the panel before each edit is recorded, so the tool buttons
 * refresh on every edit.
 */
package icons;

class EditingContext extends UndoHistory {
    final ConversationPanel panel;

    EditingContext(ConversationPanel panel) {
        this.panel = panel;
    }

    @Override
    protected UndoableStep recordEdit(UndoableStep step) {
        this.panel.onEdit();
        return super.recordEdit(step);
    }
}
