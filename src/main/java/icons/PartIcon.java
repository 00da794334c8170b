/*
 * Supplies the part icon as the rectangle glyph on a fixed fill.
 */
package icons;

/**
 * Icon of the "Part", "SoaMLInternalParticipant", "SoaMLInternalRole" element types: a box.
 */
public class PartIcon extends ElementGlyphIcon {

	public PartIcon() {
		super(Glyph.RECTANGLE, 0xFDF5DD);
	}
}
