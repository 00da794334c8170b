/*
 * Diagram-type icon for profile diagrams, labelled "PRF" in the UML group.
 */
package icons;

/**
 * Icon of a profile diagram on the diagrams page (see DiagramTypeIcon).
 */
public class ProfileDiagramType extends DiagramTypeIcon {
	public ProfileDiagramType() {
		super("PRF", UML);
	}
}
