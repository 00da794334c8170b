package icons;

/**
 * Finds the diagram element a text reference (an element id with optional name and path) points
 * to.
 */
public interface ReferenceResolver {

	/** The element the reference points to, or null when none is found. */
	DiagramElement resolve(TextValue ref);
}
