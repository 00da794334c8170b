/*
 * Sets up an ElementGlyphIcon with the crossed-circle glyph and a fixed int argument.
 */
package icons;

/**
 * Icon of the "FlowFinalNode" element type: a crossed circle.
 */
public class FlowFinalNodeIcon extends ElementGlyphIcon {

	public FlowFinalNodeIcon() {
		super(Glyph.CROSSED_CIRCLE, 0xFFF2CC);
	}
}
