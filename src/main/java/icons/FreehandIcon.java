/*
 * Adds no behaviour; it passes the FREEHAND glyph and a fixed value to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "Freehand" element type: a freehand stroke.
 */
public class FreehandIcon extends ElementGlyphIcon {

	public FreehandIcon() {
		super(Glyph.FREEHAND, 0xF2F2F2);
	}
}
