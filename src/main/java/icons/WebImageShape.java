/*
 * Sizes and paints the picture of a WebImage node on an overview canvas. initialize binds a new
 * node with no parent in the canvas's edited state. The preferred size follows the picture scaled
 * by zoomFactor, or a 64-pixel square scaled the same way while there is no picture. paintPicture
 * is static and takes any ImageCapableShape, not only this one, reading the alignment from that
 * shape's node.
 */
package icons;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * The shape of a web image on an overview canvas: the picture its node holds, placed by the
 * node's alignment, in a thin border; an empty frame with a cross while it has no picture.
 */
public class WebImageShape extends ImageCapableShape {
	public static final String MODEL_TYPE = "WFWebImage";
	private static final Color FRAME = new Color(0xa0, 0xa0, 0xa0);
	private static final int EMPTY_SIZE = 64;

	public WebImageShape(DiagramCanvas canvas, Object nodeSpec) {
		super(canvas, nodeSpec);
	}

	/** Makes the web image node the shape shows, at the top of the canvas's edited state. */
	public void initialize() {
		ComponentFactory2 state = ((OverviewCanvas) getCanvas()).getEditingState();
		bindNode(new WebImage(createElement(state, MODEL_TYPE), state, null));
	}

	@Override
	public Dimension getPreferredSize() {
		if (getImage() != null) {
			// Rounds to the nearest pixel. For example, a 200 by 100 picture at zoom 1.5 asks for
			// 300 by 150.
			return new Dimension((int) Math.round(getImage().getWidth() * zoomFactor), (int) Math.round(getImage().getHeight() * zoomFactor));
		}
		// With no picture, a zoom of 0.5 gives a 32 by 32 square.
		int size = (int) Math.round(EMPTY_SIZE * zoomFactor);
		return new Dimension(size, size);
	}

	@Override
	protected void paintComponent(Graphics g) {
		paintPicture(this, g);
	}

	/** Paints the shape's picture by its node's alignment, or the empty frame, and the border. */
	static void paintPicture(ImageCapableShape shape, Graphics g) {
		// One less than the size, so the cross and the border land on the last pixel row and
		// column.
		int width = shape.getWidth() - 1;
		int height = shape.getHeight() - 1;
		if (shape.getImage() != null) {
			String alignment = shape.getNode() != null ? shape.getNode().getPropertyValue("alignment") : null;
			// A missing alignment property, or a shape with no node, means the picture is centred.
			int value = javax.swing.SwingConstants.CENTER;
			try {
				value = alignment != null ? Integer.parseInt(alignment) : value;
			} catch (NumberFormatException e) {
				// an unreadable alignment leaves the picture centered
			}
			shape.paintImage(g, value);
		} else {
			g.setColor(FRAME);
			// With no picture the shape shows two diagonals corner to corner, inside the frame
			// drawn below.
			g.drawLine(0, 0, width, height);
			g.drawLine(0, height, width, 0);
		}
		// The border is drawn last, over either the picture or the cross.
		g.setColor(FRAME);
		g.drawRect(0, 0, width, height);
	}
}
