/*
 * Passes the class-box glyph and colour value 0xF2F2F2 to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "StructuredInterface" element type: a box with compartments.
 */
public class StructuredInterfaceIcon extends ElementGlyphIcon {

	public StructuredInterfaceIcon() {
		super(Glyph.CLASS_BOX, 0xF2F2F2);
	}
}
