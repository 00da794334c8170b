/*
 * Plain holder of fill settings in which only setGradient touches more than one field: it writes
 * both colours and turns the gradient flag on.
 */
package icons;

import java.awt.Color;

/**
 * The fill of a drawing shape or style: colours, gradient, pattern number and transparency (of the
 * foreground colour, and of the background colour).
 */
public class FillFormat {

	private Color foreground;
	private Color background;
	/**
	 * Once setGradient sets it, it stays true; the single-colour setters never clear it.
	 */
	private boolean gradient;
	private Integer pattern;
	/**
	 * Boxed so that unset (null) can be told apart from opaque (0).
	 */
	private Double transparency;
	/**
	 * Primitive, unlike transparency, so it reads 0 (opaque) until something sets it.
	 */
	private double backgroundTransparency;

	public Color getForeground() {
		return foreground;
	}

	public void setForeground(Color foreground) {
		this.foreground = foreground;
	}

	public Color getBackground() {
		return background;
	}

	public void setBackground(Color background) {
		this.background = background;
	}

	/** A gradient from the first colour (the background) to the second (the foreground). */
	public void setGradient(Color from, Color to) {
		// The start colour goes into background and the end colour into foreground, so reading
		// background then foreground gives the gradient in order.
		background = from;
		foreground = to;
		gradient = true;
	}

	public boolean isGradient() {
		return gradient;
	}

	/** The fill pattern number of the file (0 none, 1 solid, higher numbers hatches); null unset. */
	public Integer getPattern() {
		return pattern;
	}

	public void setPattern(Integer pattern) {
		this.pattern = pattern;
	}

	/** 0 opaque to 1 invisible; null unset. */
	public Double getTransparency() {
		return transparency;
	}

	public void setTransparency(Double transparency) {
		this.transparency = transparency;
	}

	/** The background colour's transparency, 0 opaque to 1 invisible; 0 when unset. */
	public double getBackgroundTransparency() {
		return backgroundTransparency;
	}

	public void setBackgroundTransparency(double backgroundTransparency) {
		this.backgroundTransparency = backgroundTransparency;
	}
}
