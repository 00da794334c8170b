/*
 * Wraps a pattern code and turns it into the dash array for a stroke. Any code other than DOTTED
 * or DASHED draws a solid line.
 */
package icons;

/** The pattern a link line is drawn in: solid, dotted or dashed. */
public class LinePattern {
	public static final int SOLID = 0;
	public static final int DOTTED = 1;
	public static final int DASHED = 2;

	private final int pattern;

	public LinePattern(int pattern) {
		this.pattern = pattern;
	}

	public int getPattern() {
		return pattern;
	}

	/** The dash lengths of the pattern at zoom 1, or null for a solid line. */
	public float[] getDashes() {
		switch (pattern) {
		case DOTTED:
			// Dotted draws 1 unit on and 2 off. A one-entry array, as for DASHED, alternates 4 on
			// and 4 off.
			return new float[] { 1f, 2f };
		case DASHED:
			return new float[] { 4f };
		default:
			return null;
		}
	}
}
