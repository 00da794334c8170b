/*
 * Element-type icon drawn from the spiral glyph and the given color value.
 */
package icons;

/**
 * Icon of the "SpiralShapeEditorShape" element type: a spiral.
 */
public class SpiralShapeEditorShapeIcon extends ElementGlyphIcon {

	public SpiralShapeEditorShapeIcon() {
		super(Glyph.SPIRAL, 0xF2F2F2);
	}
}
