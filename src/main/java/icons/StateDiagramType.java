/*
 * Passes "STM" and the inherited UML constant to DiagramTypeIcon.
 */
package icons;

/**
 * Icon of a state machine diagram on the diagrams page (see DiagramTypeIcon).
 */
public class StateDiagramType extends DiagramTypeIcon {
	public StateDiagramType() {
		super("STM", UML);
	}
}
