/*
 * Supplies the LINE glyph and a fixed colour value to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "ArchiMateAssociation" element type: a line.
 */
public class ArchiMateAssociationIcon extends ElementGlyphIcon {

	public ArchiMateAssociationIcon() {
		super(Glyph.LINE, 0xE0E0E0);
	}
}
