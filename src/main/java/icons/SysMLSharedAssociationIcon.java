/*
 * Line glyph with the block fill value, as for the other associations.
 */
package icons;

/**
 * Icon of the "SysMLSharedAssociation" element type: a line.
 */
public class SysMLSharedAssociationIcon extends ElementGlyphIcon {

	public SysMLSharedAssociationIcon() {
		super(Glyph.LINE, 0xDCE6F2);
	}
}
