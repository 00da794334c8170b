/*
 * Hands the dashed line glyph and the constant shared by BP icons to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "BPCompensationAssociation", "BPDataAssociation" element types: a dashed line.
 */
public class BPCompensationAssociationIcon extends ElementGlyphIcon {

	public BPCompensationAssociationIcon() {
		super(Glyph.DASHED_LINE, 0xE2F0D9);
	}
}
