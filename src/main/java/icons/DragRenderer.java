/*
 * A Renderer with one static field, shared by all instances, naming the tool being dragged, and a
 * per-instance draggable flag that starts true.
 */
package icons;

/**
 * A palette tool that creates its element by being dragged onto a diagram. While one is being
 * dragged it is the active drag tool; the drop target asks for it to know what to create.
 */
public class DragRenderer extends Renderer implements DraggableRenderer {
	private static DragRenderer active;
	private boolean draggable = true;

	public DragRenderer(String name) {
		super(name);
	}

	/** The tool being dragged now, or null. */
	public static synchronized DragRenderer getActive() {
		// Reads and writes are synchronized on the class, so a thread sees the value another
		// thread set last.
		return active;
	}

	public static synchronized void setActive(DragRenderer renderer) {
		// Passing null clears the active tool.
		active = renderer;
	}

	public boolean isDraggable() {
		return draggable;
	}

	/** Turns dragging the tool off (e.g. while it can't create its element) or on. */
	public void setDraggable(boolean draggable) {
		this.draggable = draggable;
	}
}
