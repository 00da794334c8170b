/*
 * Rounded-rectangle glyph with the same fill value as the control operator action icon.
 */
package icons;

/**
 * Icon of the "SysMLValueSpecificationAction" element type: a rounded box.
 */
public class SysMLValueSpecificationActionIcon extends ElementGlyphIcon {

	public SysMLValueSpecificationActionIcon() {
		super(Glyph.ROUNDED_RECTANGLE, 0xFFF2CC);
	}
}
