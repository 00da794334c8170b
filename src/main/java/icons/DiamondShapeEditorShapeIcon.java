/*
 * Passes the diamond glyph and one fixed value to ElementGlyphIcon; it keeps no state of its own.
 */
package icons;

/**
 * Icon of the "DiamondShapeEditorShape" element type: a diamond.
 */
public class DiamondShapeEditorShapeIcon extends ElementGlyphIcon {

	public DiamondShapeEditorShapeIcon() {
		super(Glyph.DIAMOND, 0xF2F2F2);
	}
}
