/*
 * Uses the same class-box glyph and fill value as the SysML view icon.
 */
package icons;

/**
 * Icon of the "SysMLViewpoint" element type: a box with compartments.
 */
public class SysMLViewpointIcon extends ElementGlyphIcon {

	public SysMLViewpointIcon() {
		super(Glyph.CLASS_BOX, 0xFDF5DD);
	}
}
