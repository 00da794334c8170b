/*
 * Returns false for a null flow or project. Otherwise returns true only when the flow's step
 * container holds at least one step and FolderRegistry finds a folder for the project.
 */
package icons;

/**
 * Whether a flow of events can be played as wireframes: it must have steps, and the project must
 * hold the wireframes folder the player renders its frames from.
 */
public class WireframeSteps {

	private WireframeSteps() {}

	/** The same for a flow in its own project (that of its repository). */
	public static boolean hasWireframe(ElementRelation flow) {
		ModelRepository repository = flow == null ? null : flow.getModelRepository();
		// A flow without a repository, or a repository without a project, gives false.
		return hasWireframe(repository == null ? null : repository.getProject(), flow);
	}

	public static boolean hasWireframe(Project project, ElementRelation flow) {
		if (project == null || flow == null) {
			return false;
		}
		Step[] steps = flow.getStepContainer().toStepArray();
		// A null or empty step array returns false before the folder lookup runs.
		return steps != null && steps.length > 0 && FolderRegistry.findFolder(project) != null;
	}
}
