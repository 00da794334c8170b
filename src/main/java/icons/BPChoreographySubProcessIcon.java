/*
 * Hands the rounded rectangle glyph and the constant shared by BP icons to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "BPChoreographySubProcess" element type: a rounded box.
 */
public class BPChoreographySubProcessIcon extends ElementGlyphIcon {

	public BPChoreographySubProcessIcon() {
		super(Glyph.ROUNDED_RECTANGLE, 0xE2F0D9);
	}
}
