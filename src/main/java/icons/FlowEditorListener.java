/*
 * Callback contract from an EditablePanel to its observers, covering row focus moves, relayout,
 * row addition or removal, text selection and column widths. Each call passes the source editor,
 * so one listener can serve several editors.
 */
package icons;

import java.awt.Component;

import javax.swing.JTextArea;

/**
 * Told by a flow editor ({@link EditablePanel}) when the focus moves between its rows, when the
 * text selection of a row changes, and when its rows are laid out again or changed.
 */
interface FlowEditorListener {
	/** The focus moved from the row lost to the row gained (either may be null) and its component. */
	void focusChanged(EditablePanel editor, ControlPanel gained, ControlPanel lost, Component component);

	/** The editor's rows were laid out again; row is the current one. */
	void editorRefreshed(EditablePanel editor, ControlPanel row);

	/** A row was added to or removed from the editor. */
	void editorUpdated(EditablePanel editor, ControlPanel row);

	/**
	 * Called with the text area whose selection changed.
	 */
	void textSelectionChanged(EditablePanel editor, JTextArea textArea);

	/** The editor's column widths changed; editors shown beside it follow. */
	void updateRequested(EditablePanel editor);
}
