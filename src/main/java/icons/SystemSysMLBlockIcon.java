/*
 * Class-box glyph with the block fill value, like SysMLBlockIcon.
 */
package icons;

/**
 * Icon of the "SystemSysMLBlock" element type: a box with compartments.
 */
public class SystemSysMLBlockIcon extends ElementGlyphIcon {

	public SystemSysMLBlockIcon() {
		super(Glyph.CLASS_BOX, 0xDCE6F2);
	}
}
