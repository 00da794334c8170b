/*
 * Passes the arrow glyph and colour value 0xF2F2F2 to ElementGlyphIcon, the same as
 * SubLevelInFlowIcon.
 */
package icons;

/**
 * Icon of the "SubLevelOutFlow" element type: a line with an open arrowhead.
 */
public class SubLevelOutFlowIcon extends ElementGlyphIcon {

	public SubLevelOutFlowIcon() {
		super(Glyph.ARROW, 0xF2F2F2);
	}
}
