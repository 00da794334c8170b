/*
 * Element icon made from the class-box glyph, like InstanceSpecificationIcon but with another
 * second value.
 */
package icons;

/**
 * Icon of the "InterfaceClass", "SoaMLInterface" element types: a box with compartments.
 */
public class InterfaceClassIcon extends ElementGlyphIcon {

	public InterfaceClassIcon() {
		super(Glyph.CLASS_BOX, 0xFDF5DD);
	}
}
