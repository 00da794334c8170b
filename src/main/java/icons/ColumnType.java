/*
 * Defines what canvas code needs from a drawn item: its identity, element, label, colours,
 * position and bounds. The default methods derive the owning canvas, the zoom and the help id from
 * getCanvas and getTypeName, so implementers override them only to differ.
 */
package icons;

import java.awt.Color;
import java.awt.Rectangle;

/**
 * An item shown on a diagram canvas: a node or connector view that presents a model element.
 */
public interface ColumnType {
	/** The shape type name, e.g. "Class" or "Association". */
	String getTypeName();

	/** Whether the item is locked against moving and resizing. */
	boolean isLocked();

	/** The canvas the item is drawn on, or null while it is detached. */
	Canvas getCanvas();

	/** The canvas that owns the item for editing: by default the canvas it is drawn on. */
	default Canvas getOwner() {
		return getCanvas();
	}

	/** The model element presented, or null. */
	ModelElement2 getElement();

	/** The view showing the item's name, or null when it has none. */
	NodeView getLabel();

	/** The zoom factor of the item's canvas (1 when detached). */
	default double getZoom() {
		Canvas canvas = getCanvas();
		// A detached item has no canvas to ask, so it is treated as unzoomed.
		return canvas != null ? canvas.getZoom() : 1.0;
	}

	/** The width the item would like at zoom 1. */
	float getPreferredWidth();

	Color getBackground();

	void setBackground(Color color);

	Color getForeground();

	void setForeground(Color color);

	void repaint();

	int getX();

	int getY();

	Rectangle getBounds();

	/** The help topic id for the item: its type name. */
	default String getHelpId() {
		// Help ids therefore match type names, for example "Class", unless overridden.
		return getTypeName();
	}
}
