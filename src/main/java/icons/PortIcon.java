/*
 * Element icon that passes the port glyph and a fixed colour value to the shared glyph icon base.
 */
package icons;

/**
 * Icon of the "Port" element type: a box with a port on its edge.
 */
public class PortIcon extends ElementGlyphIcon {

	public PortIcon() {
		super(Glyph.PORT, 0xF2F2F2);
	}
}
