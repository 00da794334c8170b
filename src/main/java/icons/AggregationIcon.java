/*
 * Element type icon using the AGGREGATION glyph and a fixed colour value.
 */
package icons;

/**
 * Icon of the "Aggregation" element type: a line with a hollow diamond.
 */
public class AggregationIcon extends ElementGlyphIcon {

	public AggregationIcon() {
		super(Glyph.AGGREGATION, 0xF2F2F2);
	}
}
