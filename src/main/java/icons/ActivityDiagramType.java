/*
 * A diagram type icon built from its label and the UML group constant.
 */
package icons;

/**
 * Icon of an activity diagram on the diagrams page (see DiagramTypeIcon).
 */
public class ActivityDiagramType extends DiagramTypeIcon {
	public ActivityDiagramType() {
		super("AD", UML);
	}
}
