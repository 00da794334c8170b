/*
 * Adapts one ComponentState, and the Canvas it lies on, to EditPartHandle and ColumnType,
 * answering most queries straight from the view. Colours are kept as text properties: reads decode
 * them with a fallback, and writes store six-digit hex and then repaint the canvas. Two handles
 * are equal only when they hold the same view and canvas objects.
 */
package icons;

import java.awt.Color;
import java.awt.Rectangle;

/**
 * The edit part of one view (shape or connector) on a diagram editor's canvas: the handle the
 * editor's controller gives out, and the canvas item it edits. Colours are kept in the view's
 * "background" and "foreground" properties.
 */
public class ViewPartHandle implements EditPartHandle, ColumnType {

	private final ComponentState view;
	private final Canvas canvas;

	public ViewPartHandle(ComponentState view, Canvas canvas) {
		this.view = view;
		this.canvas = canvas;
	}

	/** The view the part edits. */
	public ComponentState getView() {
		return view;
	}

	public ColumnType getPart() {
		// The handle serves as its own part.
		return this;
	}

	public String getTypeName() {
		return view.getTypeName();
	}

	public boolean isLocked() {
		return view.isLocked();
	}

	public Canvas getCanvas() {
		return canvas;
	}

	public ModelElement2 getElement() {
		return view.getModelElement();
	}

	/** Views on this canvas draw their name themselves: there is no separate label view. */
	public NodeView getLabel() {
		return null;
	}

	public float getPreferredWidth() {
		return view.getWidth();
	}

	public Color getBackground() {
		return colorOf("background", Color.white);
	}

	public void setBackground(Color color) {
		setColor("background", color);
	}

	public Color getForeground() {
		return colorOf("foreground", Color.darkGray);
	}

	public void setForeground(Color color) {
		setColor("foreground", color);
	}

	/**
	 * Unset or undecodable text gives the fallback; for example, "red" makes Color.decode throw
	 * NumberFormatException.
	 */
	private Color colorOf(String property, Color fallback) {
		String value = view.getPropertyValue(property);
		if (value == null) {
			return fallback;
		}
		try {
			return Color.decode(value);
		} catch (NumberFormatException e) {
			return fallback;
		}
	}

	private void setColor(String property, Color color) {
		// The mask drops alpha: Color.red has getRGB 0xffff0000, which masks to 0xff0000 and is
		// written as "#ff0000". A null colour is passed on as null.
		view.setPropertyValue(property, color == null ? null : String.format("#%06x", color.getRGB() & 0xffffff));
		repaint();
	}

	public void repaint() {
		// Without a canvas, repaint does nothing.
		if (canvas != null) {
			canvas.repaint();
		}
	}

	public int getX() {
		return view.getX();
	}

	public int getY() {
		return view.getY();
	}

	public Rectangle getBounds() {
		return view.getBounds();
	}

	public boolean equals(Object other) {
		return other instanceof ViewPartHandle && ((ViewPartHandle) other).view == view
				&& ((ViewPartHandle) other).canvas == canvas;
	}

	public int hashCode() {
		// Hashing the view alone agrees with equals, since equal handles share the same view.
		return view.hashCode();
	}
}
