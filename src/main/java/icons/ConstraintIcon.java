/*
 * Fixes the base icon to the NOTE glyph and the value 0xF2F2F2.
 */
package icons;

/**
 * Icon of the "Constraint" element type: a page with a folded corner.
 */
public class ConstraintIcon extends ElementGlyphIcon {

	public ConstraintIcon() {
		super(Glyph.NOTE, 0xF2F2F2);
	}
}
