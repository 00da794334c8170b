/*
 * Passes the line glyph and a fixed colour value to the shared glyph icon base.
 */
package icons;

/**
 * Icon of the "MindConnector" element type: a line.
 */
public class MindConnectorIcon extends ElementGlyphIcon {

	public MindConnectorIcon() {
		super(Glyph.LINE, 0xFFF2CC);
	}
}
