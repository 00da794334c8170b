package icons;

/**
 * A palette tool that can be dragged from the palette onto a diagram.
 */
public interface DraggableRenderer {
	/** Whether the tool can be dragged now. */
	boolean isDraggable();
}
