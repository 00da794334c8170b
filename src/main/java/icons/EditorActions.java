/*
 * Ten ToolActions are created with localized names, and the constructor attaches an EditorAction
 * to four of them: cut, paste, zoom in and zoom out. Those four read one shared activeEditor
 * field. setActiveEditor swaps the field and re-checks each action's enabled state, and every run
 * re-checks it again. The other six tools get their work from the editors and the panel, and
 * setObserver hands one observer to all ten.
 */
package icons;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * The tools of the tool bar of a panel's text editors (style, scenario, clipboard and zoom
 * tools), shared by the editors of the panel. The editors and the panel add to each tool the
 * actions that do its work; the clipboard and zoom tools work on the active editor (see
 * {@link #setActiveEditor(EditablePanel)}).
 */
public class EditorActions {
	public final ToolAction boldAction = tool("Bold");
	public final ToolAction italicAction = tool("Italic");
	public final ToolAction underlineAction = tool("Underline");
	public final ToolAction newScenarioAction = tool("New Scenario");
	public final ToolAction deleteScenarioAction = tool("Delete Scenario");
	public final ToolAction toScenarioAction = tool("To Scenario");
	public final ToolAction cutAction = tool("Cut");
	public final ToolAction pasteAction = tool("Paste");
	public final ToolAction zoomInAction = tool("Zoom In");
	public final ToolAction zoomOutAction = tool("Zoom Out");

	private final EditorAction cut = new EditorAction() {
		boolean canRun(EditablePanel editor) {
			javax.swing.JTextArea area = textArea(editor);
			// Needs a real selection: start strictly below end, so a bare caret leaves cut
			// disabled.
			return editor.isEditable() && area != null && area.isEditable() && area.getSelectionStart() < area.getSelectionEnd();
		}

		void run(EditablePanel editor) {
			textArea(editor).cut();
		}
	};

	private final EditorAction paste = new EditorAction() {
		boolean canRun(EditablePanel editor) {
			javax.swing.JTextArea area = textArea(editor);
			// The system clipboard is asked for string data on every refresh and again before
			// running; with none available, paste stays disabled.
			return editor.isEditable() && area != null && area.isEditable()
					&& java.awt.Toolkit.getDefaultToolkit().getSystemClipboard().isDataFlavorAvailable(java.awt.datatransfer.DataFlavor.stringFlavor);
		}

		void run(EditablePanel editor) {
			textArea(editor).paste();
		}
	};

	private final EditorAction zoomIn = new EditorAction() {
		boolean canRun(EditablePanel editor) {
			return editor.canZoom();
		}

		void run(EditablePanel editor) {
			editor.zoom(true);
		}
	};

	private final EditorAction zoomOut = new EditorAction() {
		boolean canRun(EditablePanel editor) {
			return editor.canZoom();
		}

		void run(EditablePanel editor) {
			editor.zoom(false);
		}
	};

	/** The editor the clipboard and zoom tools work on. */
	public final class Editors {
		/** The active editor, or null. */
		public EditablePanel getActive() {
			// Reads the outer field directly, so it always reflects the last setActiveEditor call.
			return activeEditor;
		}
	}

	public final Editors editors = new Editors();

	private EditablePanel activeEditor;

	/**
	 * Field initialisers have already run here, so both the tools and the four EditorActions exist
	 * when they are joined.
	 */
	public EditorActions() {
		cutAction.addAction(cut);
		pasteAction.addAction(paste);
		zoomInAction.addAction(zoomIn);
		zoomOutAction.addAction(zoomOut);
	}

	/** The clipboard and zoom tools now work on the editor (none for null). */
	public void setActiveEditor(EditablePanel editor) {
		activeEditor = editor;
		// Enabled states are recomputed only here and after a run, so a later change in selection
		// or clipboard does not show until one of these happens.
		cut.refresh();
		paste.refresh();
		zoomIn.refresh();
		zoomOut.refresh();
	}

	/** The observer hears of every tool of the bar that runs (none for null). */
	public void setObserver(ToolActionObserver observer) {
		// The array must list every public tool: a tool added as a field but not here never
		// receives the observer.
		ToolAction[] tools = {boldAction, italicAction, underlineAction, newScenarioAction, deleteScenarioAction,
				toScenarioAction, cutAction, pasteAction, zoomInAction, zoomOutAction};
		for (ToolAction tool : tools) {
			tool.setObserver(observer);
		}
	}

	/** The text area of the editor that has the focus (else that of its current row), or null. */
	private static javax.swing.JTextArea textArea(EditablePanel editor) {
		// The focused component is used only when it is itself a JTextArea; focus on any other
		// component falls through to the current row.
		javax.swing.JComponent focused = editor.getFocusedComponent();
		if (focused instanceof javax.swing.JTextArea) {
			return (javax.swing.JTextArea) focused;
		}
		ControlPanel row = editor.getCurrentRow();
		return row == null ? null : row.textArea;
	}

	private static ToolAction tool(String name) {
		return new ToolAction(Messages.getInstance().getString(name), null, Messages.getInstance().getString(name));
	}

	/** An action on the active editor, enabled while there is one that can run it. */
	private abstract class EditorAction extends AbstractAction {
		abstract boolean canRun(EditablePanel editor);

		abstract void run(EditablePanel editor);

		void refresh() {
			// With no active editor the action is disabled before canRun is asked, so canRun never
			// receives null.
			setEnabled(activeEditor != null && canRun(activeEditor));
		}

		public void actionPerformed(ActionEvent e) {
			// Checked again at run time because the editor may have changed since the last
			// refresh; the refresh afterwards updates the enabled state for the new selection or
			// zoom.
			if (activeEditor != null && canRun(activeEditor)) {
				run(activeEditor);
			}
			refresh();
		}
	}
}
