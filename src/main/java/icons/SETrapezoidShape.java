/*
 * Creates the shape-editor trapezoid by passing its type name to ClassFigure.
 */
package icons;

/**
 * The trapezoid shape of the shape editor (type "SETrapezoid").
 */
public class SETrapezoidShape extends ClassFigure {
	public SETrapezoidShape() {
		super("SETrapezoid");
	}
}
