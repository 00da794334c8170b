/*
 * Passes the document glyph and a fixed value to the shared glyph icon.
 */
package icons;

/**
 * Icon of the "EPCInformationResource" element type: a document with a wavy edge.
 */
public class TrayIcon extends ElementGlyphIcon {

	public TrayIcon() {
		super(Glyph.DOCUMENT, 0xDDEBF7);
	}
}
