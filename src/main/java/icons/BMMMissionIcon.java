/*
 * Hands the rounded rectangle glyph and the shared BMM constant to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "BMMMission" element type: a rounded box.
 */
public class BMMMissionIcon extends ElementGlyphIcon {

	public BMMMissionIcon() {
		super(Glyph.ROUNDED_RECTANGLE, 0xE4D7F5);
	}
}
