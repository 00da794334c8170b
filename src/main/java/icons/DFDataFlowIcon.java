/*
 * Element icon that draws the arrow glyph in the data flow icons' colour.
 */
package icons;

/**
 * Icon of the "DFDataFlow" element type: a line with an open arrowhead.
 */
public class DFDataFlowIcon extends ElementGlyphIcon {

	public DFDataFlowIcon() {
		super(Glyph.ARROW, 0xE2F0D9);
	}
}
