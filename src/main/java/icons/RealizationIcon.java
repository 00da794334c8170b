/*
 * Element icon made from Glyph.REALIZATION and 0xF2F2F2.
 */
package icons;

/**
 * Icon of the "Realization" element type: a dashed line with a hollow triangle.
 */
public class RealizationIcon extends ElementGlyphIcon {

	public RealizationIcon() {
		super(Glyph.REALIZATION, 0xF2F2F2);
	}
}
