/*
 * Pairs a workspace's project with the toolbar factory used to build its toolbars; both are fixed
 * when the view is constructed.
 */
package icons;

/**
 * The workspace's view of its project, with the toolbar factory that makes its toolbars (made
 * on first use, see WorkspaceController.getProjectView).
 */
public class ProjectView {
	private final ToolbarFactory toolbarFactory;
	private final Project project;

	public ProjectView(ToolbarFactory toolbarFactory, Project project) {
		this.toolbarFactory = toolbarFactory;
		this.project = project;
	}

	public ToolbarFactory getToolbarFactory() {
		return toolbarFactory;
	}

	public Project getProject() {
		return project;
	}
}
