/*
 * Passes a glyph, a colour value and the letter S to ElementGlyphIcon, which does the drawing.
 */
package icons;

/**
 * Icon of the "ScriptBPTask" element type: a rounded box marked "S".
 */
public class ScriptBPTaskIcon extends ElementGlyphIcon {

	public ScriptBPTaskIcon() {
		super(Glyph.ROUNDED_RECTANGLE, 0xE2F0D9, "S");
	}
}
