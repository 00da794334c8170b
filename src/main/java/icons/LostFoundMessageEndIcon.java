package icons;

/**
 * Icon of the "LostFoundMessageEnd" element type: a filled dot.
 */
public class LostFoundMessageEndIcon extends ElementGlyphIcon {

	public LostFoundMessageEndIcon() {
		super(Glyph.DOT, 0xDDEBF7);
	}
}
