/*
 * A ClassFigure whose only specific part is the type string passed to its constructor.
 */
package icons;

/**
 * The shallow history shape (type "ShallowHistory").
 */
public class ShallowHistoryShape extends ClassFigure {
	public ShallowHistoryShape() {
		super("ShallowHistory");
	}
}
