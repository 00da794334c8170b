/*
 * Hands ElementGlyphIcon the rounded-rectangle glyph and a fill colour; it adds no drawing of its
 * own.
 */
package icons;

/**
 * Icon of the "ConditionalNode", "ConditionalNodeWithRegions" element types: a rounded box.
 */
public class ConditionalNodeIcon extends ElementGlyphIcon {

	public ConditionalNodeIcon() {
		super(Glyph.ROUNDED_RECTANGLE, 0xFFF2CC);
	}
}
