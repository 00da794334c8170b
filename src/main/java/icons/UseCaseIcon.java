/*
 * Sets only the glyph and a constant for ElementGlyphIcon; all drawing is inherited.
 */
package icons;

/**
 * Icon of the "UseCase" element type: an ellipse.
 */
public class UseCaseIcon extends ElementGlyphIcon {

	public UseCaseIcon() {
		super(Glyph.ELLIPSE, 0xFFF2CC);
	}
}
