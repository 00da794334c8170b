/*
 * Element icon that draws the two-headed arrow glyph in the colour value the data flow element
 * icons share.
 */
package icons;

/**
 * Icon of the "DFBidirectionalDataFlow" element type: a line with arrowheads at both ends.
 */
public class DFBidirectionalDataFlowIcon extends ElementGlyphIcon {

	public DFBidirectionalDataFlowIcon() {
		super(Glyph.TWO_HEAD_ARROW, 0xE2F0D9);
	}
}
