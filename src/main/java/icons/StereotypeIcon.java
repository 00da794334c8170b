/*
 * Icon of stereotypes, drawn with the class box glyph and the value 0xF2F2F2.
 */
package icons;

/**
 * Icon of the "Stereotype" element type: a box with compartments.
 */
public class StereotypeIcon extends ElementGlyphIcon {

	public StereotypeIcon() {
		super(Glyph.CLASS_BOX, 0xF2F2F2);
	}
}
