/*
 * Draws nothing itself; it passes the box glyph and a fixed value to the base icon.
 */
package icons;

/**
 * Icon of the "Requirement" element type: a box with compartments.
 */
public class RequirementIcon extends ElementGlyphIcon {

	public RequirementIcon() {
		super(Glyph.CLASS_BOX, 0xFFE699);
	}
}
