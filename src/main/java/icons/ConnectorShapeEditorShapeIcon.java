/*
 * Fixes the base icon to the LINE glyph and the value 0xF2F2F2 passed with it.
 */
package icons;

/**
 * Icon of the "ConnectorShapeEditorShape" element type: a line.
 */
public class ConnectorShapeEditorShapeIcon extends ElementGlyphIcon {

	public ConnectorShapeEditorShapeIcon() {
		super(Glyph.LINE, 0xF2F2F2);
	}
}
