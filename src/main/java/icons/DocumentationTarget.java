/*
 * A fixed pair of a diagram and its project, which DocumentationPane returns as its target; the
 * constructor accepts null for either.
 */
package icons;

/** A diagram (or none) and the project it belongs to, whose documentation a pane shows. */
public class DocumentationTarget {
	private final DiagramElement3 element;
	private final Project project;

	public DocumentationTarget(DiagramElement3 element, Project project) {
		this.element = element;
		this.project = project;
	}

	public DiagramElement3 getElement() {
		return element;
	}

	public Project getProject() {
		return project;
	}
}
