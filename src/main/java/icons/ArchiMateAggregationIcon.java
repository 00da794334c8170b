/*
 * Hands the AGGREGATION glyph and a fixed colour value to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "ArchiMateAggregation" element type: a line with a hollow diamond.
 */
public class ArchiMateAggregationIcon extends ElementGlyphIcon {

	public ArchiMateAggregationIcon() {
		super(Glyph.AGGREGATION, 0xE0E0E0);
	}
}
