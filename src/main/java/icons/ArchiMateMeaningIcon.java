package icons;

/**
 * Icon of the "ArchiMateMeaning" element type: an ellipse.
 */
public class ArchiMateMeaningIcon extends ElementGlyphIcon {

	public ArchiMateMeaningIcon() {
		super(Glyph.ELLIPSE, 0xCCCCFF);
	}
}
