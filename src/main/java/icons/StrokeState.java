/*
 * Holds a stroke's state as a NodeState: an int cap that starts at 2, a dash array, a colour array
 * and a paint transform. Arrays and the transform are copied on both get and set, so no caller
 * ever shares them with the state. The inverse methods pass through AffineTransform.createInverse
 * in both directions.
 */
package icons;

import java.awt.Color;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;

/**
 * The stroke of a drawn shape as a model keeps it: the cap of the line ends (0 first, 1 second,
 * 2 the default), the dash pattern, the colours and the transform of the paint. The transform
 * can also be read and set as its inverse.
 */
public class StrokeState implements NodeState {

	private int cap = 2;

	private double[] dashes;

	private Color[] colors;

	private AffineTransform transform;

	public int getCap() {
		return cap;
	}

	public void setCap(int cap) {
		this.cap = cap;
	}

	public double[] getDashes() {
		// Copies on the way out as well as in, so editing the returned array leaves the stored
		// dashes unchanged; null stays null.
		return dashes != null ? dashes.clone() : null;
	}

	public void setDashes(double[] dashes) {
		this.dashes = dashes != null ? dashes.clone() : null;
	}

	public Color[] getColors() {
		return colors != null ? colors.clone() : null;
	}

	public void setColors(Color[] colors) {
		this.colors = colors != null ? colors.clone() : null;
	}

	public AffineTransform getTransform() {
		return transform != null ? new AffineTransform(transform) : null;
	}

	public void setTransform(AffineTransform transform) {
		this.transform = transform != null ? new AffineTransform(transform) : null;
	}

	/** The inverse of the transform; null when there is none or it can't be inverted. */
	public AffineTransform getInverseTransform() {
		try {
			return transform != null ? transform.createInverse() : null;
		} catch (NoninvertibleTransformException e) {
			return null;
		}
	}

	/** Sets the transform whose inverse is given; null clears it. */
	public void setInverseTransform(AffineTransform inverse) {
		try {
			// A singular inverse, such as a scale of 0 on x, is only logged; the assignment never
			// runs, so the earlier transform stays.
			this.transform = inverse != null ? inverse.createInverse() : null;
		} catch (NoninvertibleTransformException e) {
			ErrorLogger.logWarning(e);
		}
	}
}
