/*
 * An adapter reads and writes a gradient's spread as a StrokeCap, plus its stop offsets, stop
 * colours and paint transform; StrokeState keeps the same four values but holds the cap as an int.
 */
package icons;

import java.awt.Color;
import java.awt.geom.AffineTransform;

/**
 * A gradient paint as a view shows it and an adapter edits it: its cap (the spread past the end
 * stops), its stop offsets (the "dashes" of its stroke style), the stop colors and the transform.
 */
public interface StrokeTarget {

	StrokeCap getCap();

	void setCap(StrokeCap cap);

	double[] getDashes();

	void setDashes(double[] dashes);

	Color[] getColors();

	void setColors(Color[] colors);

	AffineTransform getTransform();

	void setTransform(AffineTransform transform);
}
