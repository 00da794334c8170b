/*
 * Picks the NOTE glyph and a fill colour and leaves the drawing to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "TimeConstraint" element type: a page with a folded corner.
 */
public class TimeConstraintIcon extends ElementGlyphIcon {

	public TimeConstraintIcon() {
		super(Glyph.NOTE, 0xDDEBF7);
	}
}
