/*
 * Records where one diagram's window was placed, for a diagram of either type. The diagram and its
 * id are fixed when the layout is made. Bounds are copied in and out, so the stored rectangle
 * can't be changed from outside. The offsets start at zero, and the view-position methods only
 * read and set the same two offsets.
 */
package icons;

import java.awt.Rectangle;

/**
 * Where an open diagram's window was: its bounds, whether it was maximized, and the scroll
 * position of its view; saved with the project and restored when it is opened again.
 */
public class DiagramLayout {
	/**
	 * Typed Object because it holds either a Diagram2 or a Diagram; callers must check which.
	 */
	private final Object diagram;
	private final String diagramId;
	private Rectangle bounds = new Rectangle();
	private boolean maximized;
	private int offsetX;
	private int offsetY;

	/** The layout of a diagram of the project (null when the diagram is gone). */
	public DiagramLayout(Diagram2 diagram) {
		this.diagram = diagram;
		// The id is read once here; a null diagram leaves it null.
		this.diagramId = diagram != null ? diagram.getId() : null;
	}

	/** The layout of a diagram shown in a window. */
	public DiagramLayout(Diagram diagram) {
		this.diagram = diagram;
		this.diagramId = diagram != null ? diagram.getId() : null;
	}

	/** The diagram laid out, or null. */
	public Object getDiagram() {
		return diagram;
	}

	public String getDiagramId() {
		return diagramId;
	}

	public Rectangle getBounds() {
		// A copy, so changing the returned rectangle doesn't move the stored bounds.
		return new Rectangle(bounds);
	}

	public void setBounds(Rectangle bounds) {
		// A null argument resets the bounds to an empty rectangle at the origin, so getBounds
		// never returns null.
		this.bounds = bounds != null ? new Rectangle(bounds) : new Rectangle();
	}

	public void setBounds(int x, int y, int width, int height) {
		bounds = new Rectangle(x, y, width, height);
	}

	public boolean isMaximized() {
		return maximized;
	}

	public void setMaximized(boolean maximized) {
		this.maximized = maximized;
	}

	/** The scroll position of the view. */
	public void setOffset(int x, int y) {
		offsetX = x;
		offsetY = y;
	}

	public int getOffsetX() {
		return offsetX;
	}

	public int getOffsetY() {
		return offsetY;
	}

	/** Same as {@link #setOffset(int, int)}. */
	public void setViewPosition(int x, int y) {
		setOffset(x, y);
	}

	public int getViewX() {
		return offsetX;
	}

	public int getViewY() {
		return offsetY;
	}
}
