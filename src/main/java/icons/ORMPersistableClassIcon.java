package icons;

/**
 * Icon of the "ORMPersistableClass" element type: a box with compartments.
 */
public class ORMPersistableClassIcon extends ElementGlyphIcon {

	public ORMPersistableClassIcon() {
		super(Glyph.CLASS_BOX, 0xFDF5DD);
	}
}
