/*
 * Finds a use case's diagram, or creates it on demand. getDiagram is the only entry point, and the
 * class cannot be instantiated.
 */
package icons;

/**
 * The diagram of a use case: its first sub diagram, made (a use case diagram of its project) when
 * asked to create one and it has none.
 */
public final class UseCaseDiagrams {

	public static final String DIAGRAM_TYPE = "UseCaseDiagram";

	private UseCaseDiagrams() {
	}

	public static DiagramElement3 getDiagram(UseCase useCase, boolean create) {
		DiagramElement3[] diagrams = useCase.toSubDiagramArray();
		// An existing sub diagram wins even when create is true, so repeated calls return the same
		// diagram once one exists.
		if (diagrams.length > 0) {
			return diagrams[0];
		}
		ModelRepository repository = useCase.getModelRepository();
		DiagramProject project = repository != null ? repository.getDiagramProject() : null;
		// Without a repository or its diagram project nothing can be made, so null comes back even
		// when create is true.
		if (!create || project == null) {
			return null;
		}
		DiagramElement3 diagram = project.createDiagram(DIAGRAM_TYPE);
		useCase.addSubDiagram(diagram);
		return diagram;
	}
}
