/*
 * Element icon that draws the plain rectangle glyph in the data flow icons' colour.
 */
package icons;

/**
 * Icon of the "DFExternalEntity" element type: a box.
 */
public class DFExternalEntityIcon extends ElementGlyphIcon {

	public DFExternalEntityIcon() {
		super(Glyph.RECTANGLE, 0xE2F0D9);
	}
}
