/*
 * Element icon that hands the hexagon glyph and one fixed int to its superclass.
 */
package icons;

/**
 * Icon of the "HexagonShapeEditorShape" element type: a hexagon.
 */
public class HexagonShapeEditorShapeIcon extends ElementGlyphIcon {

	public HexagonShapeEditorShapeIcon() {
		super(Glyph.HEXAGON, 0xF2F2F2);
	}
}
