/*
 * Passes the line glyph and colour value 0xF2F2F2 to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "StructuredConnector" element type: a line.
 */
public class StructuredConnectorIcon extends ElementGlyphIcon {

	public StructuredConnectorIcon() {
		super(Glyph.LINE, 0xF2F2F2);
	}
}
