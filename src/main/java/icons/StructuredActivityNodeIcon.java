/*
 * Passes the rounded-rectangle glyph and colour value 0xFFF2CC to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "StructuredActivityNode" element type: a rounded box.
 */
public class StructuredActivityNodeIcon extends ElementGlyphIcon {

	public StructuredActivityNodeIcon() {
		super(Glyph.ROUNDED_RECTANGLE, 0xFFF2CC);
	}
}
