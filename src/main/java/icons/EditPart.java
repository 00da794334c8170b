package icons;

/**
 * A part of a diagram editor that edits an item on the canvas: a node a link is drawn to, or the
 * link being drawn itself.
 */
public interface EditPart {
	/** Whether the part has been taken off its canvas. */
	boolean isRemoved();
}
