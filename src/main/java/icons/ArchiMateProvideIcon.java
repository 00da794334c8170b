package icons;

/**
 * Icon of the "ArchiMateProvide" element type: a line with an open arrowhead.
 */
public class ArchiMateProvideIcon extends ElementGlyphIcon {

	public ArchiMateProvideIcon() {
		super(Glyph.ARROW, 0xE0E0E0);
	}
}
