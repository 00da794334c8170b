/*
 * Gives Dimension2D a mutable double width and height, so sizes need not be rounded to whole
 * pixels.
 */
package icons;

import java.awt.geom.Dimension2D;

/** A width and height in (fractional) pixels. */
public class PageSize extends Dimension2D {

	private double width;
	private double height;

	public PageSize(double width, double height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public double getWidth() {
		return width;
	}

	@Override
	public double getHeight() {
		return height;
	}

	/**
	 * Overwrites both values without checks, so zero or negative sizes are kept as given.
	 */
	@Override
	public void setSize(double width, double height) {
		this.width = width;
		this.height = height;
	}
}
