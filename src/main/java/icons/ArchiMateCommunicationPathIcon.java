/*
 * Supplies the LINE glyph and a fixed colour value to ElementGlyphIcon, nothing more.
 */
package icons;

/**
 * Icon of the "ArchiMateCommunicationPath" element type: a line.
 */
public class ArchiMateCommunicationPathIcon extends ElementGlyphIcon {

	public ArchiMateCommunicationPathIcon() {
		super(Glyph.LINE, 0xC9E7B7);
	}
}
