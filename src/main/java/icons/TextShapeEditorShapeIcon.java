/*
 * Element icon that passes the text glyph and a fixed colour to its glyph icon base.
 */
package icons;

/**
 * Icon of the "TextShapeEditorShape" element type: a letter.
 */
public class TextShapeEditorShapeIcon extends ElementGlyphIcon {

	public TextShapeEditorShapeIcon() {
		super(Glyph.TEXT, 0xF2F2F2);
	}
}
