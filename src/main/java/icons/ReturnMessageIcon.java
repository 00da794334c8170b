package icons;

/**
 * Icon of the "ReturnMessage" element type: a dashed line with an open arrowhead.
 */
public class ReturnMessageIcon extends ElementGlyphIcon {

	public ReturnMessageIcon() {
		super(Glyph.DASHED_ARROW, 0xDDEBF7);
	}
}
