package icons;

/**
 * Icon of the "ArchiMateUsedBy" element type: a line with an open arrowhead.
 */
public class ArchiMateUsedByIcon extends ElementGlyphIcon {

	public ArchiMateUsedByIcon() {
		super(Glyph.ARROW, 0xE0E0E0);
	}
}
