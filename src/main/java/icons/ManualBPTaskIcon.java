/*
 * Builds the icon from the ROUNDED_RECTANGLE glyph, a fixed number and the letter M.
 */
package icons;

/**
 * Icon of the "ManualBPTask" element type: a rounded box marked "M".
 */
public class ManualBPTaskIcon extends ElementGlyphIcon {

	public ManualBPTaskIcon() {
		super(Glyph.ROUNDED_RECTANGLE, 0xE2F0D9, "M");
	}
}
