/*
 * Element icon made from the class-box glyph and a fixed second value passed to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "InstanceSpecification" element type: a box with compartments.
 */
public class InstanceSpecificationIcon extends ElementGlyphIcon {

	public InstanceSpecificationIcon() {
		super(Glyph.CLASS_BOX, 0xF2F2F2);
	}
}
