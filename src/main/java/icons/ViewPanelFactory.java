/*
 * Reads the open project from AppState on each call and wraps the new content in a CenterPanel
 * tagged with a ViewType. Both browser panels use ProjectBrowser, and previews use a new Print
 * type.
 */
package icons;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Makes the panels that take a window's centre when it switches away from its diagrams: the
 * overview of the project's diagrams, the print preview of a diagram and the default view of the
 * project browser. Each call makes a new panel for the open project.
 */
public class ViewPanelFactory {

	/** The project browser on its Diagrams view. */
	public DockingPanel createOverviewPanel() {
		Project project = AppState.getInstance().getProject();
		return new CenterPanel(ViewType.ProjectBrowser, new ProjectBrowser(project, null, "Diagrams"));
	}

	/**
	 * The print preview of the diagram (of the project's active diagram for null); a notice when
	 * there is no diagram.
	 */
	public DockingPanel createDiagramPanel(DiagramElement3 diagram) {
		DiagramElement3 shown = diagram;
		// A null argument falls back to the project's active diagram; with no project, or no
		// active diagram, the notice is shown instead.
		if (shown == null) {
			Project project = AppState.getInstance().getProject();
			shown = project == null ? null : project.getActiveDiagram();
		}
		if (shown == null) {
			JLabel message = new JLabel(Messages.getInstance().get("No diagram to preview"), SwingConstants.CENTER);
			return new CenterPanel(new ViewType("Print"), message);
		}
		return new CenterPanel(new ViewType("Print"), new DiagramPreviewPanel(shown));
	}

	/** The project browser on the view it opens with (see ProjectBrowser.defaultView). */
	public DockingPanel createDefaultPanel() {
		Project project = AppState.getInstance().getProject();
		// Unlike createOverviewPanel, this takes its starting view from ProjectBrowser.defaultView
		// for the project.
		return new CenterPanel(ViewType.ProjectBrowser, new ProjectBrowser(project, null, ProjectBrowser.defaultView(project)));
	}
}
