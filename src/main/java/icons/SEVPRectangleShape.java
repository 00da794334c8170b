/*
 * Creates the shape-editor rectangle by passing its type name to ClassFigure.
 */
package icons;

/**
 * The rectangle shape of the shape editor (type "SEVPRectangle").
 */
public class SEVPRectangleShape extends ClassFigure {
	public SEVPRectangleShape() {
		super("SEVPRectangle");
	}
}
