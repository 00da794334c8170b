/*
 * Passes the arrow glyph and a fixed value to the shared glyph icon.
 */
package icons;

/**
 * Icon of the "Transition2" element type: a line with an open arrowhead.
 */
public class Transition2Icon extends ElementGlyphIcon {

	public Transition2Icon() {
		super(Glyph.ARROW, 0xF2F2F2);
	}
}
