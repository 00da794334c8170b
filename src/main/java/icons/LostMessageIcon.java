package icons;

/**
 * Icon of the "LostMessage" element type: a line with a filled arrowhead.
 */
public class LostMessageIcon extends ElementGlyphIcon {

	public LostMessageIcon() {
		super(Glyph.FILLED_ARROW, 0xDDEBF7);
	}
}
