/*
 * Draws nothing itself; it passes the dashed-arrow glyph and a fixed value to the base icon.
 */
package icons;

/**
 * Icon of the "RequirementDerive" element type: a dashed line with an open arrowhead.
 */
public class RequirementDeriveIcon extends ElementGlyphIcon {

	public RequirementDeriveIcon() {
		super(Glyph.DASHED_ARROW, 0xFFE699);
	}
}
