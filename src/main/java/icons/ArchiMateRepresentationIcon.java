package icons;

/**
 * Icon of the "ArchiMateRepresentation" element type: a document with a wavy edge.
 */
public class ArchiMateRepresentationIcon extends ElementGlyphIcon {

	public ArchiMateRepresentationIcon() {
		super(Glyph.DOCUMENT, 0xE0E0E0);
	}
}
