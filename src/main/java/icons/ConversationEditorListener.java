/*
 * Callbacks sent by a conversation's row editor to whoever observes it. Each callback carries the
 * row panel or text area concerned, so a listener can react to the change without asking the
 * editor again.
 */
package icons;

import java.awt.Component;

import javax.swing.JTextArea;

/**
 * Told by a conversation's text editor ({@link EditablePanel}) when the focus moves between its
 * rows, when its rows are shown anew, added or removed, when its state changes (rows laid out
 * again) and when the text selection of a row changes.
 */
interface ConversationEditorListener {
	/**
	 * Gives the row the focus left and the row it reached together, so a listener can update both
	 * of them in one call.
	 */
	void selectionChanged(ControlPanel previous, ControlPanel selected, Component component);

	void editorReset();

	void panelAdded(ControlPanel controlPanel);

	void panelRemoved(ControlPanel controlPanel);

	void stateChanged();

	void textSelectionChanged(JTextArea textArea);
}
