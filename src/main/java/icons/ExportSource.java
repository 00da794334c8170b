/*
 * Immutable holder for one project, fixed at construction, which the export service reads when it
 * exports.
 */
package icons;

/**
 * The project that the workspace's export service exports.
 */
public class ExportSource {
	private final Project project;

	public ExportSource(Project project) {
		this.project = project;
	}

	public Project getProject() {
		return project;
	}
}
