/*
 * Uses the same class-box glyph and fill value as the other block icons.
 */
package icons;

/**
 * Icon of the "SysMLAssociationBlock", "SysMLBindingConnector" element types: a box with compartments.
 */
public class SysMLAssociationBlockIcon extends ElementGlyphIcon {

	public SysMLAssociationBlockIcon() {
		super(Glyph.CLASS_BOX, 0xDCE6F2);
	}
}
