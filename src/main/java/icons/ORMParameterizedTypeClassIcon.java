package icons;

/**
 * Icon of the "ORMParameterizedTypeClass" element type: a box with compartments.
 */
public class ORMParameterizedTypeClassIcon extends ElementGlyphIcon {

	public ORMParameterizedTypeClassIcon() {
		super(Glyph.CLASS_BOX, 0xFDF5DD);
	}
}
