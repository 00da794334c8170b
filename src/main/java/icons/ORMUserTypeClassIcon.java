package icons;

/**
 * Icon of the "ORMUserTypeClass" element type: a box with compartments.
 */
public class ORMUserTypeClassIcon extends ElementGlyphIcon {

	public ORMUserTypeClassIcon() {
		super(Glyph.CLASS_BOX, 0xFDF5DD);
	}
}
