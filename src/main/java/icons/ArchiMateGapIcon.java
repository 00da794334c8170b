package icons;

/**
 * Icon of the "ArchiMateGap" element type: an ellipse.
 */
public class ArchiMateGapIcon extends ElementGlyphIcon {

	public ArchiMateGapIcon() {
		super(Glyph.ELLIPSE, 0xFFE0E0);
	}
}
