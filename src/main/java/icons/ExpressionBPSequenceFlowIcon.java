/*
 * A fixed icon: it passes Glyph.ARROW and a constant to ElementGlyphIcon and keeps no state of its
 * own.
 */
package icons;

/**
 * Icon of the "ExpressionBPSequenceFlow" element type: a line with an open arrowhead.
 */
public class ExpressionBPSequenceFlowIcon extends ElementGlyphIcon {

	public ExpressionBPSequenceFlowIcon() {
		super(Glyph.ARROW, 0xE2F0D9);
	}
}
