/*
 * Uses the same rounded-rectangle glyph and fill value as the control operator action icon.
 */
package icons;

/**
 * Icon of the "SysMLControlOperatorActivity" element type: a rounded box.
 */
public class SysMLControlOperatorActivityIcon extends ElementGlyphIcon {

	public SysMLControlOperatorActivityIcon() {
		super(Glyph.ROUNDED_RECTANGLE, 0xFFF2CC);
	}
}
