/*
 * Holds the line settings of a shape or style as plain mutable fields with no validation. The
 * weight starts at -1, so readers can tell an unset weight from a weight of 0. The other fields
 * start at null or 0, which for the cap means other and for the transparency fully opaque. The
 * arrow numbers are stored as given, with no meaning attached here.
 */
package icons;

import java.awt.Color;

/**
 * The line of a drawing shape or style: weight (inches as VisioDocumentReader reads it, pixels as
 * VisioReader reads it), colour, pattern, cap (1 round, 2 square, 0 other, as BasicStroke's caps),
 * colour transparency and the arrow numbers at its two ends.
 */
public class LineFormat {

	private double weight = -1;
	private Color color;
	private int pattern;
	private int cap;
	/**
	 * Kept apart from transparency: the two are set and read separately, and nothing here keeps
	 * them in step.
	 */
	private int colorTrans;
	private double transparency;
	private int beginArrow;
	private int endArrow;

	/** -1 when unset. */
	public double getWeight() {
		return weight;
	}

	public void setWeight(double weight) {
		this.weight = weight;
	}

	public Color getColor() {
		return color;
	}

	public void setColor(Color color) {
		this.color = color;
	}

	public int getPattern() {
		return pattern;
	}

	public void setPattern(int pattern) {
		this.pattern = pattern;
	}

	public int getCap() {
		return cap;
	}

	public void setCap(int cap) {
		this.cap = cap;
	}

	public int getColorTrans() {
		return colorTrans;
	}

	public void setColorTrans(int colorTrans) {
		this.colorTrans = colorTrans;
	}

	public int getBeginArrow() {
		return beginArrow;
	}

	public void setBeginArrow(int beginArrow) {
		this.beginArrow = beginArrow;
	}

	public int getEndArrow() {
		return endArrow;
	}

	public void setEndArrow(int endArrow) {
		this.endArrow = endArrow;
	}

	/** The line colour's transparency, 0 opaque to 1 invisible (the LineColorTrans cell). */
	public double getTransparency() {
		return transparency;
	}

	public void setTransparency(double transparency) {
		this.transparency = transparency;
	}
}
