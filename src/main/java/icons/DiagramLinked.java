/*
 * Implemented by stored elements resolved on demand. The id and repository find the record, the
 * link reaches the diagram, and the resolver follows the record's references.
 */
package icons;

/**
 * An element kept as a record of a project store rather than held whole in memory: its id, the
 * repository it belongs to, and the link to the diagram that holds it. Its properties are read
 * from the stored record when needed.
 */
public interface DiagramLinked {

	String getId();

	ModelRepository getRepository();

	/** The link to the diagram holding the element, or null when it is on none. */
	DiagramLink getLink();

	/** Finds the diagram elements that references in the element's stored record point to. */
	ReferenceResolver getResolver();
}
