/*
 * Passes the ARROW glyph and a fixed int value to the glyph icon base.
 */
package icons;

/**
 * Icon of the "EPCInformationFlow" element type: a line with an open arrowhead.
 */
public class ChevronLineIcon extends ElementGlyphIcon {

	public ChevronLineIcon() {
		super(Glyph.ARROW, 0xD9D9D9);
	}
}
