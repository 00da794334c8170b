/*
 * Pairs a referenced project with one of its diagrams. getName comes from the diagram through
 * ElementNames, while getElement returns the project, not the diagram.
 */
package icons;

/** A diagram of a referenced project that a reference points to (see {@link ExternalReferences}). */
public class ExternalReference {

	private final ProjectReference project;
	private final DiagramElement3 diagram;

	public ExternalReference(ProjectReference project, DiagramElement3 diagram) {
		this.project = project;
		this.diagram = diagram;
	}

	/** The name of the diagram. */
	public String getName() {
		return ElementNames.getName(diagram);
	}

	/** The referenced project the diagram is in. */
	public ProjectReference getElement() {
		return project;
	}
}
