/*
 * Configures ElementGlyphIcon with the class-box glyph and a fixed int value.
 */
package icons;

/**
 * Icon of the "FactType" element type: a box with compartments.
 */
public class FactTypeIcon extends ElementGlyphIcon {

	public FactTypeIcon() {
		super(Glyph.CLASS_BOX, 0xFFF2CC);
	}
}
