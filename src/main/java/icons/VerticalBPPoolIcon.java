/*
 * Draws the vertical-lane glyph in its own fixed colour through ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "VerticalBPPool" element type: a lane with its header on top.
 */
public class VerticalBPPoolIcon extends ElementGlyphIcon {

	public VerticalBPPoolIcon() {
		super(Glyph.VERTICAL_LANE, 0xE2F0D9);
	}
}
