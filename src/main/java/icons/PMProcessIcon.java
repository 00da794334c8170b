/*
 * Draws the PMProcess icon with the rounded rectangle glyph, in the colour the other PM icons
 * share.
 */
package icons;

/**
 * Icon of the "PMProcess" element type: a rounded box.
 */
public class PMProcessIcon extends ElementGlyphIcon {

	public PMProcessIcon() {
		super(Glyph.ROUNDED_RECTANGLE, 0xE2F0D9);
	}
}
