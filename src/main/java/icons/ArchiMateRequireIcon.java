package icons;

/**
 * Icon of the "ArchiMateRequire" element type: a line with an open arrowhead.
 */
public class ArchiMateRequireIcon extends ElementGlyphIcon {

	public ArchiMateRequireIcon() {
		super(Glyph.ARROW, 0xE0E0E0);
	}
}
