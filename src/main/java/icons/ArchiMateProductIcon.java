package icons;

/**
 * Icon of the "ArchiMateProduct" element type: a box with compartments.
 */
public class ArchiMateProductIcon extends ElementGlyphIcon {

	public ArchiMateProductIcon() {
		super(Glyph.CLASS_BOX, 0xFFFFB5);
	}
}
