/*
 * Supplies the TextBox icon by passing Glyph.TEXT and a fixed value to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "TextBox" element type: a letter.
 */
public class TextBoxIcon extends ElementGlyphIcon {

	public TextBoxIcon() {
		super(Glyph.TEXT, 0xFFFFFF);
	}
}
