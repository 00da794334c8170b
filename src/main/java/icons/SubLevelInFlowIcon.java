/*
 * Passes the arrow glyph and colour value 0xF2F2F2 to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "SubLevelInFlow" element type: a line with an open arrowhead.
 */
public class SubLevelInFlowIcon extends ElementGlyphIcon {

	public SubLevelInFlowIcon() {
		super(Glyph.ARROW, 0xF2F2F2);
	}
}
