/*
 * Element icon that draws the cylinder glyph in the data flow icons' colour.
 */
package icons;

/**
 * Icon of the "DFDataStore" element type: a cylinder.
 */
public class DFDataStoreIcon extends ElementGlyphIcon {

	public DFDataStoreIcon() {
		super(Glyph.CYLINDER, 0xE2F0D9);
	}
}
