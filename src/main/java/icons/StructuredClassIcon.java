/*
 * Passes the class-box glyph and colour value 0xFDF5DD to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "StructuredClass" element type: a box with compartments.
 */
public class StructuredClassIcon extends ElementGlyphIcon {

	public StructuredClassIcon() {
		super(Glyph.CLASS_BOX, 0xFDF5DD);
	}
}
