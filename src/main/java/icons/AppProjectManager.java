/*
 * Answers questions about the open project by asking AppState, and FeatureRegistry for diagram
 * types.
 */
package icons;

/**
 * The program's access to its open project for actions that add to it: whether a diagram of a
 * type may be made now, and the context of the open project.
 */
public class AppProjectManager {

	/**
	 * Whether a new diagram of the type may be made: the open project can be changed (the edition
	 * edits models, the project is neither read-only nor locked) and the program offers the type.
	 */
	public boolean canCreateDiagram(String diagramType) {
		// FeatureRegistry is asked only when the project is editable, since the and
		// short-circuits.
		return AppState.getInstance().isEditable() && FeatureRegistry.getInstance().isSupported(diagramType);
	}

	/** The context of the open project, or null when none is open. */
	public ProjectContext getCurrentProject() {
		return AppState.getInstance().isProjectOpen() ? ProjectContext.getInstance() : null;
	}
}
