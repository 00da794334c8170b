/*
 * Builds the NOTE icon from the note glyph and a fixed value.
 */
package icons;

/**
 * Icon of the "NOTE" element type: a page with a folded corner.
 */
public class NOTEIcon extends ElementGlyphIcon {

	public NOTEIcon() {
		super(Glyph.NOTE, 0xF2F2F2);
	}
}
