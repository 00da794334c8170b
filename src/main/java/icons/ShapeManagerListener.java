/*
 * ShapeManager passes each listener its own copy of the array.
 */
package icons;

/** Told when the shapes chosen in a {@link ShapeManager} change. */
public interface ShapeManagerListener {
	void shapesChanged(ShapeManager manager, Shape[] shapes);
}
