/*
 * Describes what a tray needs from its host, and supplies two static helpers that derive the
 * editor context and the current diagram from a project.
 */
package icons;

import java.awt.Component;
import java.awt.Point;

import javax.swing.JComponent;

/**
 * What an {@link OverlayTray} is shown over: the component it is aligned with, the view whose
 * window holds the glass pane, the editor context giving the project's diagrams, and the diagram
 * currently shown.
 */
public interface TrayHost {

	/** The component the tray is aligned with; the tray follows its moves and resizes. */
	JComponent getComponent();

	/** The view in the window whose glass pane shows the tray (may be null: the component's). */
	Component getView();

	/** The editor context: the project whose diagrams the tray lists. */
	EditorContext getSite();

	/** Lets the host shift the tray's location (in glass pane coordinates). */
	void adjustLocation(Point location, JComponent glassPane);

	/** The diagram currently shown by the host, or null. */
	DiagramElement3 getCurrentDiagram();

	/** The editor context of a project's repository (null for no project). */
	static EditorContext siteOf(Project project) {
		// Each call makes a new EditorContext over the project's repository.
		return project == null ? null : new EditorContext(project.getRepository());
	}

	/** The diagram of the active editor when it belongs to the given project, else null. */
	static DiagramElement3 activeDiagramOf(Project project) {
		DiagramEditor editor = AppState.getInstance().getDiagramManager().getActiveEditor();
		DiagramElement3 diagram = editor == null ? null : editor.getDiagram();
		// The active editor's diagram counts only if its diagram project is the same object as the
		// given project's. No editor, no diagram or no project all give null.
		if (diagram == null || project == null || diagram.getDiagramProject() != project.getDiagramProject()) {
			return null;
		}
		return diagram;
	}
}
