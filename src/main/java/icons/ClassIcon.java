/*
 * Draws its icon from the class-box glyph and a fixed numeric value.
 */
package icons;

/**
 * Icon of the "Class" element type: a box with compartments.
 */
public class ClassIcon extends ElementGlyphIcon {

	public ClassIcon() {
		super(Glyph.CLASS_BOX, 0xFDF5DD);
	}
}
