/*
 * Passes the CHORD glyph and a fixed int value to the glyph icon base.
 */
package icons;

/**
 * Icon of the "ChordShapeEditorShape" element type: a chord.
 */
public class ChordShapeEditorShapeIcon extends ElementGlyphIcon {

	public ChordShapeEditorShapeIcon() {
		super(Glyph.CHORD, 0xF2F2F2);
	}
}
