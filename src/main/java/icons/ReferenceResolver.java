package icons;

/**
 * Finds the diagram element a text reference (an element id with optional name and path) points
 * to, and the model elements of a repository that an input's package nodes and classes stand for.
 */
public interface ReferenceResolver {

	/** The element the reference points to, or null when none is found. */
	DiagramElement resolve(TextValue ref);

	/** The repository's elements that the package nodes of the input stand for. */
	ModelElement2[] resolveNodes(ModelRepository repository);

	/** The repository's elements that the classes (containers) of the input stand for. */
	ModelElement2[] resolveContainers(ModelRepository repository);
}
