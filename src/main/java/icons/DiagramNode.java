package icons;

import java.awt.Dimension;
import javax.swing.JComponent;

/**
 * A component drawing one node of a diagram on a canvas: it shows a model element at a scale,
 * so its model size is its component size divided by the scale.
 */
public class DiagramNode extends JComponent {
	private ModelElement2 element;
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
}
