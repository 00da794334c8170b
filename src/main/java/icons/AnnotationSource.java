/*
 * Wraps one project, fixed at construction, and hands it back through its getter.
 */
package icons;

/**
 * The project whose annotations the workspace's annotation service keeps.
 */
public class AnnotationSource {
	private final Project project;

	public AnnotationSource(Project project) {
		this.project = project;
	}

	public Project getProject() {
		return project;
	}
}
