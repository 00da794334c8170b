/*
 * Supplies the RECTANGLE glyph and a fixed colour value to ElementGlyphIcon, nothing more.
 */
package icons;

/**
 * Icon of the "ArchiMateCommunicationPathBox" element type: a box.
 */
public class ArchiMateCommunicationPathBoxIcon extends ElementGlyphIcon {

	public ArchiMateCommunicationPathBoxIcon() {
		super(Glyph.RECTANGLE, 0xC9E7B7);
	}
}
