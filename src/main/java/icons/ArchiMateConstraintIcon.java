/*
 * Supplies the PARALLELOGRAM glyph and a fixed colour value to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "ArchiMateConstraint" element type: a parallelogram.
 */
public class ArchiMateConstraintIcon extends ElementGlyphIcon {

	public ArchiMateConstraintIcon() {
		super(Glyph.PARALLELOGRAM, 0xCCCCFF);
	}
}
