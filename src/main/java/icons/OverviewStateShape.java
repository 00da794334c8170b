/*
 * Paints the edited state's frame as a white rectangle with a grey border, and reports its
 * position and size divided by the inherited zoom factor.
 */
package icons;

import java.awt.Color;
import java.awt.Graphics;

/**
 * The frame of the edited state on an overview canvas: the area the state's nodes are placed in.
 * Its state bounds are in diagram units (the shape's bounds at 100% zoom).
 */
public class OverviewStateShape extends CanvasShape {
	private static final Color FILL = Color.WHITE;
	private static final Color BORDER = new Color(0x80, 0x80, 0x80);

	public OverviewStateShape(OverviewCanvas canvas) {
		super(canvas);
	}

	public float getStateX() {
		// At zoom factor 1.5, a shape at x 150 gives a state x of 100.
		return (float) (getX() / zoomFactor);
	}

	public float getStateY() {
		return (float) (getY() / zoomFactor);
	}

	public float getStateWidth() {
		return (float) (getWidth() / zoomFactor);
	}

	public float getStateHeight() {
		return (float) (getHeight() / zoomFactor);
	}

	@Override
	protected void paintComponent(Graphics g) {
		g.setColor(FILL);
		// Width and height minus one keep the one-pixel border inside the bounds.
		g.fillRect(0, 0, getWidth() - 1, getHeight() - 1);
		g.setColor(BORDER);
		g.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
	}
}
