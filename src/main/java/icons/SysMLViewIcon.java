/*
 * Class-box glyph, but with the fill value shared by SysMLConform.
 */
package icons;

/**
 * Icon of the "SysMLView" element type: a box with compartments.
 */
public class SysMLViewIcon extends ElementGlyphIcon {

	public SysMLViewIcon() {
		super(Glyph.CLASS_BOX, 0xFDF5DD);
	}
}
