/*
 * Tracks the editors opened through this manager, in opening order, and the active one. For
 * diagrams the desktop opened without it, it falls back to the open project's DiagramProject.
 * Every switch goes through setActiveEditor, which deactivates the old editor, activates the new
 * one and tells listeners. The list and the active field are guarded by the manager's monitor.
 * Editor release and the project fallback lookups run outside that monitor.
 */
package icons;

import java.awt.Window;
import java.util.ArrayList;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.beans.PropertyChangeSupport;
import java.util.List;

import javax.swing.JInternalFrame;
import javax.swing.SwingUtilities;

/**
 * The diagram editors open in the program and the active one (the one the edit commands work
 * on). Opening makes an editor active; closing releases it, and the most recently opened of the
 * others becomes active. The window that shows the editors listens for "activeEditor" changes.
 */
public class DiagramManager {
	/**
	 * In opening order; the last element is the one made active when the active editor closes.
	 */
	private final List<DiagramEditor> editors = new ArrayList<DiagramEditor>();
	private DiagramEditor activeEditor;
	private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

	public DiagramManager() {
	}

	/** Adds the editor (if new) and makes it active. */
	public synchronized void open(DiagramEditor editor) {
		// An editor opened again keeps its place in the list and is only made active again.
		if (!editors.contains(editor)) {
			editors.add(editor);
		}
		setActiveEditor(editor);
	}

	/** Makes an open editor active; null leaves none active. */
	public synchronized void setActiveEditor(DiagramEditor editor) {
		// An editor not opened here is ignored without notice, and the active one stays.
		if (editor != null && !editors.contains(editor)) {
			return;
		}
		// Choosing the same editor again skips deactivate, but activate still runs.
		if (activeEditor != null && activeEditor != editor) {
			activeEditor.deactivate();
		}
		DiagramEditor old = activeEditor;
		activeEditor = editor;
		if (editor != null) {
			editor.activate();
		}
		// Listeners run while the monitor is held. Making the same editor active again sends no
		// event, because PropertyChangeSupport drops events whose old and new values are equal and
		// not null.
		changeSupport.firePropertyChange("activeEditor", old, editor);
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		changeSupport.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		changeSupport.removePropertyChangeListener(listener);
	}

	/**
	 * Creates a diagram of the given type in the open project and opens it through the project (on
	 * the desktop), where it becomes the current one; null when no project is open.
	 */
	public DiagramEditor createDiagram(String diagramType) {
		// Null when no project is open.
		Project project = AppState.getInstance().getProject();
		if (project == null) {
			return null;
		}
		// named after its type and opened on the desktop, as the ribbon's New Diagram does
		return project.getDiagramProject().createDiagram(diagramType, DiagramNames2.getInstance().getDisplayName(diagramType), true, true)
				.getEditor();
	}

	/**
	 * The active editor; while none was opened here, the editor of the open project's current
	 * diagram, as the running desktop opens diagrams through the project (DiagramProject.openDiagram).
	 */
	public DiagramEditor getActiveEditor() {
		// The lock guards only the field read; the fallback reads the project without it.
		synchronized (this) {
			if (activeEditor != null) {
				return activeEditor;
			}
		}
		Project project = AppState.getInstance().getProject();
		// Used only while no editor opened here is active.
		DiagramElement3 diagram = project != null ? project.getDiagramProject().getCurrentDiagram() : null;
		return diagram != null ? diagram.getEditor() : null;
	}

	public DiagramEditor getCurrentEditor() {
		return getActiveEditor();
	}

	public DiagramEditor getActiveDiagram() {
		return getActiveEditor();
	}

	public boolean hasActiveEditor() {
		return getActiveEditor() != null;
	}

	public DiagramEditor getDiagramEditor() {
		return getActiveEditor();
	}

	public boolean hasDiagramEditor() {
		return hasActiveEditor();
	}

	/** Editors opened here, or else the diagrams the running desktop opened through the project. */
	public synchronized boolean hasOpenDiagrams() {
		Project project = AppState.getInstance().getProject();
		// True when either this manager or the project has a diagram open.
		return !editors.isEmpty() || (project != null && project.getDiagramProject().getOpenDiagrams().length > 0);
	}

	public synchronized DiagramEditor[] getEditors() {
		// A copy, so callers such as closeAll can close editors while looping over it.
		return editors.toArray(new DiagramEditor[editors.size()]);
	}

	/** Closes and releases the editor. */
	public void close(DiagramEditor editor) {
		synchronized (this) {
			// For an editor not opened here only its desktop frame is closed; release is not
			// called from this method.
			if (!editors.remove(editor)) {
				closeOnDesktop(editor);
				return;
			}
			if (activeEditor == editor) {
				// Cleared first so setActiveEditor won't deactivate the closing editor. With
				// editors [A, B, C] and C active, closing C makes B active, and listeners see null
				// to B.
				activeEditor = null;
				if (!editors.isEmpty()) {
					setActiveEditor(editors.get(editors.size() - 1));
				} else {
					// No editor is left, so listeners see the closed editor change to null.
					changeSupport.firePropertyChange("activeEditor", editor, null);
				}
			}
		}
		// Runs after the lock is let go and after any successor was made active.
		editor.release();
	}

	/** Closes the editors opened here, then the open project's diagrams open on the desktop. */
	public void closeAll() {
		for (DiagramEditor editor : getEditors()) {
			close(editor);
		}
		Project project = AppState.getInstance().getProject();
		// No project gives an empty array, so only the manager's own editors are closed.
		for (DiagramElement3 diagram : project != null ? project.getDiagramProject().getOpenDiagrams() : new DiagramElement3[0]) {
			closeOnDesktop(diagram.getEditor());
		}
	}

	/** Closes the desktop frame that shows the editor (a diagram opened through the project), as its close button does. */
	private static void closeOnDesktop(DiagramEditor editor) {
		// The frame is found as an ancestor of editor.getComponent(); with no editor or no frame
		// nothing happens.
		JInternalFrame frame = editor == null ? null
				: (JInternalFrame) SwingUtilities.getAncestorOfClass(JInternalFrame.class, editor.getComponent());
		if (frame != null) {
			// doDefaultCloseAction acts by the frame's default close operation and fires its
			// closing event first.
			frame.doDefaultCloseAction();
		}
	}

	/**
	 * Shows the active editor's frame again (after hideDiagram), brings it to the front and gives
	 * the diagram the focus; tells the user over the parent when no diagram is open.
	 */
	public void showDiagram(Window parent) {
		DiagramEditor editor = getActiveEditor();
		if (editor == null) {
			Dialogs.showMessage(parent, Messages.getInstance().get("No diagram is open."));
			return;
		}
		// Here the frame is looked up from the editor itself.
		JInternalFrame frame = (JInternalFrame) SwingUtilities.getAncestorOfClass(JInternalFrame.class, editor);
		if (frame != null) {
			frame.setVisible(true);
			frame.toFront();
			try {
				// setSelected may be vetoed; the veto is logged as a warning and focus is still
				// requested.
				frame.setSelected(true);
			} catch (PropertyVetoException e) {
				ErrorLogger.logWarning(e);
			}
		}
		// Focus is requested even when no frame was found.
		editor.getEditorComponent().requestFocusInWindow();
	}

	/** Hides the active editor's frame (it stays open, see showDiagram); without one, nothing happens. */
	public void hideDiagram(Window parent) {
		DiagramEditor editor = getActiveEditor();
		JInternalFrame frame = editor == null ? null
				: (JInternalFrame) SwingUtilities.getAncestorOfClass(JInternalFrame.class, editor);
		if (frame != null) {
			// Only visibility changes; the editor stays open and active.
			frame.setVisible(false);
		}
	}
}
