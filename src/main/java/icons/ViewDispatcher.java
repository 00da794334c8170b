/*
 * Callback surface for the view switch. An implementer supplies the context the decision needs
 * (project, server session, parent component) and one method for each target view.
 */
package icons;

import java.awt.Component;

/**
 * Carries out the switch of the workspace's main view that WorkspaceController.dispatchView
 * chose: the diagram, its print preview, the wireframe player, the full-screen pane or the
 * teamwork history.
 */
public interface ViewDispatcher {
	void showDiagram();

	/** Shows the print preview of the element (of the active diagram for null). */
	void print(DiagramElement3 element);

	void playWireframe();

	void showFullScreenPane();

	void showTeamworkHistory();

	/** The session with the teamwork server, or null if there is none. */
	ServerSession getServerSession();

	/** The project whose views are switched. */
	Project getProject();

	/** The component that messages about the switch are shown over. */
	Component getParentComponent();
}
