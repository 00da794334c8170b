package icons;

/**
 * Icon of the "ArchiMateValue" element type: an ellipse.
 */
public class ArchiMateValueIcon extends ElementGlyphIcon {

	public ArchiMateValueIcon() {
		super(Glyph.ELLIPSE, 0xCCCCFF);
	}
}
