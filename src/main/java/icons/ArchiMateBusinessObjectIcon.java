/*
 * Supplies the NOTE glyph and a fixed colour value to ElementGlyphIcon, nothing more.
 */
package icons;

/**
 * Icon of the "ArchiMateBusinessObject" element type: a page with a folded corner.
 */
public class ArchiMateBusinessObjectIcon extends ElementGlyphIcon {

	public ArchiMateBusinessObjectIcon() {
		super(Glyph.NOTE, 0xFFFFB5);
	}
}
