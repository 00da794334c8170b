/*
 * Supplies the DOCUMENT glyph and a fixed colour value to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "ArchiMateDeliverable" element type: a document with a wavy edge.
 */
public class ArchiMateDeliverableIcon extends ElementGlyphIcon {

	public ArchiMateDeliverableIcon() {
		super(Glyph.DOCUMENT, 0xFFE0E0);
	}
}
