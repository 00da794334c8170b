/*
 * Draws the element type's icon with the TEXT glyph and a fixed colour through ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "WordArtShapeEditorShape" element type: a letter.
 */
public class WordArtShapeEditorShapeIcon extends ElementGlyphIcon {

	public WordArtShapeEditorShapeIcon() {
		super(Glyph.TEXT, 0xF2F2F2);
	}
}
