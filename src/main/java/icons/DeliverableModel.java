/*
 * A class figure that differs from ClassFigure only by its fixed type name.
 */
package icons;

/**
 * The ArchiMate deliverable shape (type "ArchiMateDeliverable").
 */
public class DeliverableModel extends ClassFigure {
	public DeliverableModel() {
		super("ArchiMateDeliverable");
	}
}
