package icons;

/**
 * Supplies the use case diagram of a project's user story model (the diagram whose use cases
 * carry the extension points), making it on request.
 */
public interface DiagramSource {
	/** The project's story use case diagram; null when there is none and create is false. */
	UseCaseDiagramBase getExtensionDiagram(Project project, boolean create);
}
