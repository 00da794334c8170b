/*
 * Draws as the rounded-rectangle glyph with the fill value shared by SystemIcon.
 */
package icons;

/**
 * Icon of the "SysMLControlOperatorAction" element type: a rounded box.
 */
public class SysMLControlOperatorActionIcon extends ElementGlyphIcon {

	public SysMLControlOperatorActionIcon() {
		super(Glyph.ROUNDED_RECTANGLE, 0xFFF2CC);
	}
}
