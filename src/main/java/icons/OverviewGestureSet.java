/*
 * Gives the Overview Diagram its gesture set from four fixed name strings.
 */
package icons;

/** The mouse gestures of the Overview Diagram. */
public class OverviewGestureSet extends DiagramGestureSet {
	public OverviewGestureSet() {
		super("Overview Diagram", "OverviewDiagram", "Diagram Overview", "Note");
	}
}
