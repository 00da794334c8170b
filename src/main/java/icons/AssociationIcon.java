/*
 * Supplies the association element type's icon: a line glyph passed to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "Association" element type: a line.
 */
public class AssociationIcon extends ElementGlyphIcon {

	public AssociationIcon() {
		super(Glyph.LINE, 0xF2F2F2);
	}
}
