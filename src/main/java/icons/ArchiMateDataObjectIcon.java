/*
 * Supplies the NOTE glyph and a fixed colour value to ElementGlyphIcon, nothing more.
 */
package icons;

/**
 * Icon of the "ArchiMateDataObject" element type: a page with a folded corner.
 */
public class ArchiMateDataObjectIcon extends ElementGlyphIcon {

	public ArchiMateDataObjectIcon() {
		super(Glyph.NOTE, 0xB5FFFF);
	}
}
