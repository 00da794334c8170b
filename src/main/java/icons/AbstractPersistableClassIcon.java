/*
 * Glyph icon that passes the CLASS_BOX glyph and a fixed int to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "AbstractPersistableClass" element type: a box with compartments.
 */
public class AbstractPersistableClassIcon extends ElementGlyphIcon {

	public AbstractPersistableClassIcon() {
		super(Glyph.CLASS_BOX, 0xFDF5DD);
	}
}
