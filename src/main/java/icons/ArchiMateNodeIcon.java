package icons;

/**
 * Icon of the "ArchiMateNode" element type: a three-dimensional box.
 */
public class ArchiMateNodeIcon extends ElementGlyphIcon {

	public ArchiMateNodeIcon() {
		super(Glyph.CUBE, 0xC9E7B7);
	}
}
