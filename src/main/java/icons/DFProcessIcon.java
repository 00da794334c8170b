/*
 * Element icon that draws the rounded rectangle glyph in the data flow icons' colour.
 */
package icons;

/**
 * Icon of the "DFProcess" element type: a rounded box.
 */
public class DFProcessIcon extends ElementGlyphIcon {

	public DFProcessIcon() {
		super(Glyph.ROUNDED_RECTANGLE, 0xE2F0D9);
	}
}
