/*
 * Passes the class-box glyph and the block fill value to the base icon.
 */
package icons;

/**
 * Icon of the "SysMLFlowSpecification" element type: a box with compartments.
 */
public class SysMLFlowSpecificationIcon extends ElementGlyphIcon {

	public SysMLFlowSpecificationIcon() {
		super(Glyph.CLASS_BOX, 0xDCE6F2);
	}
}
