package icons;

/**
 * Icon of the "ArchiMateRequirement" element type: a parallelogram.
 */
public class ArchiMateRequirementIcon extends ElementGlyphIcon {

	public ArchiMateRequirementIcon() {
		super(Glyph.PARALLELOGRAM, 0xCCCCFF);
	}
}
