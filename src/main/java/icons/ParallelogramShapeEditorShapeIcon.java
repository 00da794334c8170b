/*
 * Supplies the element icon drawn as the parallelogram glyph on a fixed fill.
 */
package icons;

/**
 * Icon of the "ParallelogramShapeEditorShape" element type: a parallelogram.
 */
public class ParallelogramShapeEditorShapeIcon extends ElementGlyphIcon {

	public ParallelogramShapeEditorShapeIcon() {
		super(Glyph.PARALLELOGRAM, 0xF2F2F2);
	}
}
