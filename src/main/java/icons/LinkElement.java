/*
 * Adds nothing to DiagramElement3 beyond a constructor that passes the diagram type string
 * straight through.
 */
package icons;

/**
 * A diagram that shows the links between model elements (for example the elements a user story
 * scenario runs through). User stories watch these diagrams for their scenarios (see
 * UserStoryPackage.applyUpdate).
 */
public class LinkElement extends DiagramElement3 {

	public LinkElement(String diagramType) {
		super(diagramType);
	}
}
