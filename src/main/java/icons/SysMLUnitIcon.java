/*
 * Class-box glyph with the block fill value for the base icon.
 */
package icons;

/**
 * Icon of the "SysMLUnit" element type: a box with compartments.
 */
public class SysMLUnitIcon extends ElementGlyphIcon {

	public SysMLUnitIcon() {
		super(Glyph.CLASS_BOX, 0xDCE6F2);
	}
}
