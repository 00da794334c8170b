/*
 * Class-box glyph with the block fill value, handed to the base icon.
 */
package icons;

/**
 * Icon of the "SysMLQuantityKind" element type: a box with compartments.
 */
public class SysMLQuantityKindIcon extends ElementGlyphIcon {

	public SysMLQuantityKindIcon() {
		super(Glyph.CLASS_BOX, 0xDCE6F2);
	}
}
