/*
 * Icon of the GenericConnector element: ElementGlyphIcon given the line glyph and a fixed integer.
 */
package icons;

/**
 * Icon of the "GenericConnector" element type: a line.
 */
public class GenericConnectorIcon extends ElementGlyphIcon {

	public GenericConnectorIcon() {
		super(Glyph.LINE, 0xF2F2F2);
	}
}
