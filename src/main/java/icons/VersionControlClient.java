package icons;

import java.awt.Component;

/**
 * The teamwork (version control) side of a project: commits diagrams and elements, and shows the
 * revision history of an element.
 */
public interface VersionControlClient {
	/**
	 * Commits the given diagrams and elements of the project, asking for details in a dialog
	 * over the parent.
	 *
	 * @param comment the commit comment, or null to ask for one
	 */
	void commit(Component parent, Project project, DiagramElement3[] diagrams, String comment, ModelElement2[] elements);

	/** Shows the revisions of the element (as it looked on the diagram) over the parent. */
	void showVisualHistory(Component parent, Project project, ModelElement2 element);

	/** Whether the project has a revision history at all. */
	boolean hasHistory(Project project);

	/** Whether the history can be fetched now (e.g. the server can be reached). */
	boolean isHistoryAvailable(Project project);
}
