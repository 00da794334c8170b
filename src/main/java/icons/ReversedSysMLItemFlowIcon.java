package icons;

/**
 * Icon of the "ReversedSysMLItemFlow" element type: a line with a filled arrowhead.
 */
public class ReversedSysMLItemFlowIcon extends ElementGlyphIcon {

	public ReversedSysMLItemFlowIcon() {
		super(Glyph.FILLED_ARROW, 0xDCE6F2);
	}
}
