/*
 * Draws the PMProcessLink icon with the arrow glyph, in the colour the other PM icons share.
 */
package icons;

/**
 * Icon of the "PMProcessLink" element type: a line with an open arrowhead.
 */
public class PMProcessLinkIcon extends ElementGlyphIcon {

	public PMProcessLinkIcon() {
		super(Glyph.ARROW, 0xE2F0D9);
	}
}
