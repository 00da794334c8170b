/*
 * Line glyph with the block fill value, like the part association icon.
 */
package icons;

/**
 * Icon of the "SysMLReferenceAssociation" element type: a line.
 */
public class SysMLReferenceAssociationIcon extends ElementGlyphIcon {

	public SysMLReferenceAssociationIcon() {
		super(Glyph.LINE, 0xDCE6F2);
	}
}
