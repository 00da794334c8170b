/*
 * Forwards each event of the conversation editor to the owning panel, passing the panel's own
 * diagram view as the editor argument. Editor resets go to a panel handler that does nothing.
 */
package icons;

import java.awt.Component;

import javax.swing.JTextArea;

class ConversationEventHandler implements ConversationEditorListener {
    final ConversationPanel panel;

    ConversationEventHandler(ConversationPanel panel) {
        this.panel = panel;
    }

    public void selectionChanged(ControlPanel previous, ControlPanel selected, Component component) {
        // The panel's handler takes the selected panel before the previous one, so the two
        // arguments swap places here.
        this.panel.onSelectionChanged(this.panel.diagramView, selected, previous, component);
    }

    public void editorReset() {
        this.panel.onViewReset(this.panel.diagramView);
    }

    public void panelAdded(ControlPanel controlPanel) {
        this.panel.onPanelAdded(this.panel.diagramView, controlPanel);
    }

    public void panelRemoved(ControlPanel controlPanel) {
        this.panel.onPanelRemoved(this.panel.diagramView, controlPanel);
    }

    public void stateChanged() {
        this.panel.updateEnabledState();
    }

    public void textSelectionChanged(JTextArea textArea) {
        this.panel.onTextSelectionChanged(this.panel.diagramView, textArea);
    }
}
