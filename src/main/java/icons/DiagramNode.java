/*
 * A Swing component that stands for one diagram node and links its model size to its pixel size
 * through a scale factor. The model size is always worked out as the current pixel size divided by
 * the scale. For that reason setScale has to read the model size before it changes the scale, and
 * only then resize.
 */
package icons;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Shape;
import javax.swing.JComponent;

/**
 * A component drawing one node of a diagram on a canvas: it shows a model element at a scale,
 * so its model size is its component size divided by the scale.
 */
public class DiagramNode extends JComponent implements ViewNode {
	private ModelElement2 element;
	/** The view showing the node's name; null for a node that shows none. */
	protected NodeView nameView;
	/**
	 * Always above zero: setScale ignores zero and negative values, which would break the division
	 * by scale.
	 */
	private double scale = 1.0;
	private boolean fillEnabled = true;

	public ModelElement2 getModelElement() {
		return element;
	}

	public void setElement(ModelElement2 element) {
		this.element = element;
		repaint();
	}

	public double getScale() {
		return scale;
	}

	/** Sets the scale, keeping the model size: the component is resized accordingly. */
	public void setScale(double scale) {
		if (scale > 0 && scale != this.scale) {
			// Read at the old scale, since reading it after the assignment would give a different
			// result. E.g. width 200 at scale 2 is model width 100, so a new scale of 3 sets width
			// 300.
			float w = getModelWidth(), h = getModelHeight();
			this.scale = scale;
			setSize(new Dimension(Math.round((float) (w * scale)), Math.round((float) (h * scale))));
		}
	}

	/** The width at scale 1. */
	public float getModelWidth() {
		return (float) (getWidth() / scale);
	}

	/** The height at scale 1. */
	public float getModelHeight() {
		return (float) (getHeight() / scale);
	}

	public int getCenterX() {
		// Integer division rounds the half size down, so a width of 5 puts the centre 2 pixels
		// from the left edge.
		return getX() + getWidth() / 2;
	}

	public int getCenterY() {
		return getY() + getHeight() / 2;
	}

	public int getRight() {
		return getX() + getWidth();
	}

	public int getBottom() {
		return getY() + getHeight();
	}

	/** Whether the node's background is filled when painted. */
	public boolean isFillEnabled() {
		return fillEnabled;
	}

	public void setFillEnabled(boolean fillEnabled) {
		this.fillEnabled = fillEnabled;
		repaint();
	}

	/** The view showing the node's name, or null. */
	public NodeView getNameView() {
		return nameView;
	}

	/** The nearest enclosing node view, or null for a node placed on the canvas itself. */
	public ViewNode getParentNode() {
		// Walks the whole container chain, so a node inside a panel that is not a node still finds
		// the node above it.
		for (Container p = getParent(); p != null; p = p.getParent()) {
			if (p instanceof ViewNode) {
				return (ViewNode) p;
			}
		}
		return null;
	}

	/** The node's bounds in the coordinates of its parent. */
	public Shape getOutline() {
		return getBounds();
	}
}
