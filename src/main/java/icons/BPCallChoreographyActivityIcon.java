/*
 * Hands the rounded rectangle glyph and the constant shared by BP icons to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "BPCallChoreographyActivity" element type: a rounded box.
 */
public class BPCallChoreographyActivityIcon extends ElementGlyphIcon {

	public BPCallChoreographyActivityIcon() {
		super(Glyph.ROUNDED_RECTANGLE, 0xE2F0D9);
	}
}
