/*
 * A ClassFigure that only fixes its type name to Subactivity.
 */
package icons;

/**
 * The subactivity shape (type "Subactivity").
 */
public class SubactivityShape extends ClassFigure {
	public SubactivityShape() {
		super("Subactivity");
	}
}
