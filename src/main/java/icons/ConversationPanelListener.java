/*
 * Relays each undo-history change to the panel, which then re-evaluates only its zoom buttons.
 */
package icons;

class ConversationPanelListener implements UndoHistoryListener {
    final ConversationPanel panel;

    ConversationPanelListener(ConversationPanel panel) {
        this.panel = panel;
    }

    public void historyChanged(UndoHistory history) {
        this.panel.updateUndoButtons(history);
    }
}
