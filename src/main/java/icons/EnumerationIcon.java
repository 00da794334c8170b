/*
 * A fixed icon: hands the base class a class-box glyph and one fill color.
 */
package icons;

/**
 * Icon of the "Enumeration" element type: a box with compartments.
 */
public class EnumerationIcon extends ElementGlyphIcon {

	public EnumerationIcon() {
		super(Glyph.CLASS_BOX, 0xFDF5DD);
	}
}
