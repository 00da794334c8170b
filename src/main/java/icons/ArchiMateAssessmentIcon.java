/*
 * Supplies the CALLOUT glyph and a fixed colour value to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "ArchiMateAssessment" element type: a callout.
 */
public class ArchiMateAssessmentIcon extends ElementGlyphIcon {

	public ArchiMateAssessmentIcon() {
		super(Glyph.CALLOUT, 0xCCCCFF);
	}
}
