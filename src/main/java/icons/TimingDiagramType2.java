/*
 * Builds a diagram-type icon from the text "TD" and the inherited UML constant.
 */
package icons;

/**
 * Icon of a timing diagram on the diagrams page (see DiagramTypeIcon).
 */
public class TimingDiagramType2 extends DiagramTypeIcon {
	public TimingDiagramType2() {
		super("TD", UML);
	}
}
