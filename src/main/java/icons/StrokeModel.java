/*
 * Holder of stroke settings that produces a BasicStroke on request; the dash array is copied in
 * and out, so later changes to a caller's array do not reach it.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Stroke;

/**
 * Stored stroke of a drawn shape: line width, dash pattern and color.
 */
public class StrokeModel {

	private float width = 1f;

	private float[] dash;

	private Color color = Color.BLACK;

	public float getWidth() {
		return width;
	}

	public void setWidth(float width) {
		this.width = width;
	}

	/** The dash pattern (lengths of dashes and gaps), or null for a solid line. */
	public float[] getDash() {
		return dash == null ? null : dash.clone();
	}

	public void setDash(float[] dash) {
		this.dash = dash == null ? null : dash.clone();
	}

	public Color getColor() {
		return color;
	}

	public void setColor(Color color) {
		this.color = color;
	}

	/** The stroke to draw with. */
	public Stroke toStroke() {
		// Dashed lines use butt caps, miter joins, a miter limit of 10 and a dash phase of 0;
		// solid lines take BasicStroke's defaults for everything but the width.
		return dash == null ? new BasicStroke(width)
				: new BasicStroke(width, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f, dash, 0f);
	}
}
