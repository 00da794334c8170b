package icons;

/**
 * Icon of the "ArchiMateInfluence" element type: a dashed line with an open arrowhead.
 */
public class ArchiMateInfluenceIcon extends ElementGlyphIcon {

	public ArchiMateInfluenceIcon() {
		super(Glyph.DASHED_ARROW, 0xE0E0E0);
	}
}
