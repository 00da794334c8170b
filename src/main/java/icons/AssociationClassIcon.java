/*
 * Draws the class-box glyph with the value 0xFDF5DD.
 */
package icons;

/**
 * Icon of the "AssociationClass" element type: a box with compartments.
 */
public class AssociationClassIcon extends ElementGlyphIcon {

	public AssociationClassIcon() {
		super(Glyph.CLASS_BOX, 0xFDF5DD);
	}
}
