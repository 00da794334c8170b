/*
 * Fixes the glyph, the number and the label that ElementGlyphIcon receives; it adds nothing else.
 */
package icons;

/**
 * Icon of the "ShallowHistory" element type: a circle marked "H".
 */
public class ShallowHistoryIcon extends ElementGlyphIcon {

	public ShallowHistoryIcon() {
		super(Glyph.CIRCLE, 0xFCE4D6, "H");
	}
}
