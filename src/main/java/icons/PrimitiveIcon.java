/*
 * An element-type icon built from the CLASS_BOX glyph and a fixed number.
 */
package icons;

/**
 * Icon of the "Primitive" element type: a box with compartments.
 */
public class PrimitiveIcon extends ElementGlyphIcon {

	public PrimitiveIcon() {
		super(Glyph.CLASS_BOX, 0xFDF5DD);
	}
}
