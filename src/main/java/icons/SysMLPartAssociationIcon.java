/*
 * Draws as the plain line glyph with the block fill value.
 */
package icons;

/**
 * Icon of the "SysMLPartAssociation" element type: a line.
 */
public class SysMLPartAssociationIcon extends ElementGlyphIcon {

	public SysMLPartAssociationIcon() {
		super(Glyph.LINE, 0xDCE6F2);
	}
}
