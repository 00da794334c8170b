package icons;

/**
 * Icon of the "ArchiMateSystemSoftware" element type: a three-dimensional box.
 */
public class ArchiMateSystemSoftwareIcon extends ElementGlyphIcon {

	public ArchiMateSystemSoftwareIcon() {
		super(Glyph.CUBE, 0xC9E7B7);
	}
}
