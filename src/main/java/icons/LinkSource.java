/*
 * Keeps the project given at construction in a final field and returns it on request.
 */
package icons;

/**
 * The project whose links the workspace's link service follows.
 */
public class LinkSource {
	private final Project project;

	public LinkSource(Project project) {
		this.project = project;
	}

	public Project getProject() {
		return project;
	}
}
