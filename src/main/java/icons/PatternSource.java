/*
 * Holds one project reference, fixed at construction and handed out unchanged by getProject.
 */
package icons;

/**
 * The project whose design patterns the workspace's pattern catalog offers.
 */
public class PatternSource {
	private final Project project;

	public PatternSource(Project project) {
		this.project = project;
	}

	public Project getProject() {
		return project;
	}
}
