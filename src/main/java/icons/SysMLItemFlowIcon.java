/*
 * Draws as the filled-arrow glyph with the block fill value.
 */
package icons;

/**
 * Icon of the "SysMLItemFlow" element type: a line with a filled arrowhead.
 */
public class SysMLItemFlowIcon extends ElementGlyphIcon {

	public SysMLItemFlowIcon() {
		super(Glyph.FILLED_ARROW, 0xDCE6F2);
	}
}
