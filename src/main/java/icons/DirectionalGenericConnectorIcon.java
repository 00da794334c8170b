/*
 * Passes the arrow glyph and one fixed value to ElementGlyphIcon; it keeps no state of its own.
 */
package icons;

/**
 * Icon of the "DirectionalGenericConnector" element type: a line with an open arrowhead.
 */
public class DirectionalGenericConnectorIcon extends ElementGlyphIcon {

	public DirectionalGenericConnectorIcon() {
		super(Glyph.ARROW, 0xF2F2F2);
	}
}
