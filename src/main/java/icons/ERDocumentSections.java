/*
 * Document sections for entity relationship diagrams, created with the base's flag set to true.
 */
package icons;

/**
 * The flow-item sections of an entity relationship diagram: each entity is followed by its
 * columns.
 */
public class ERDocumentSections extends DocumentSections {
	public ERDocumentSections() {
		super(true);
	}
}
