package icons;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * The tools of the tool bar of a panel's text editors (style, scenario, clipboard and zoom
 * tools), shared by the editors of the panel. The editors and the panel add to each tool the
 * actions that do its work; the clipboard and zoom tools work on the active editor (see
 * {@link #setActiveEditor(DiagramEditor)}).
 */
public class EditorActions {
	private static final double ZOOM_STEP = 1.25;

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
		boolean canRun(DiagramEditor editor) {
			return editor.isEditable() && editor.canCut();
		}

		void run(DiagramEditor editor) {
			editor.cut();
		}
	};

	private final EditorAction paste = new EditorAction() {
		boolean canRun(DiagramEditor editor) {
			return editor.isEditable() && editor.canPaste();
		}

		void run(DiagramEditor editor) {
			editor.paste();
		}
	};

	private final EditorAction zoomIn = new EditorAction() {
		boolean canRun(DiagramEditor editor) {
			return editor.canZoom();
		}

		void run(DiagramEditor editor) {
			editor.setZoom(editor.getZoom() * ZOOM_STEP);
		}
	};

	private final EditorAction zoomOut = new EditorAction() {
		boolean canRun(DiagramEditor editor) {
			return editor.canZoom();
		}

		void run(DiagramEditor editor) {
			editor.setZoom(editor.getZoom() / ZOOM_STEP);
		}
	};

	private DiagramEditor activeEditor;

	public EditorActions() {
		cutAction.addAction(cut);
		pasteAction.addAction(paste);
		zoomInAction.addAction(zoomIn);
		zoomOutAction.addAction(zoomOut);
	}

	/** The clipboard and zoom tools now work on the editor (none for null). */
	public void setActiveEditor(DiagramEditor editor) {
		activeEditor = editor;
		cut.refresh();
		paste.refresh();
		zoomIn.refresh();
		zoomOut.refresh();
	}

	/** The observer hears of every tool of the bar that runs (none for null). */
	public void setObserver(ToolActionObserver observer) {
		ToolAction[] tools = {boldAction, italicAction, underlineAction, newScenarioAction, deleteScenarioAction,
				toScenarioAction, cutAction, pasteAction, zoomInAction, zoomOutAction};
		for (ToolAction tool : tools) {
			tool.setObserver(observer);
		}
	}

	private static ToolAction tool(String name) {
		return new ToolAction(Messages.getInstance().getString(name), null, Messages.getInstance().getString(name));
	}

	/** An action on the active editor, enabled while there is one that can run it. */
	private abstract class EditorAction extends AbstractAction {
		abstract boolean canRun(DiagramEditor editor);

		abstract void run(DiagramEditor editor);

		void refresh() {
			setEnabled(activeEditor != null && canRun(activeEditor));
		}

		public void actionPerformed(ActionEvent e) {
			if (activeEditor != null && canRun(activeEditor)) {
				run(activeEditor);
			}
			refresh();
		}
	}
}
